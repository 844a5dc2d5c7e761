/*
 * Converts between maps and bean objects in both directions using reflection. The map-to-bean
 * methods collect a class's fields through FieldUtil.getAllFields and derive each field's map key
 * by a case conversion, or use the field name as-is. They pass each non-null value to
 * switchFieldType, which coerces the value's string form to the field's declared type. The
 * bean-to-map methods read JavaBean properties through Introspector and drop null values. parse
 * and parseToLocalDateTime are the date coercions that switchFieldType relies on.
 */
package com.drararix.framework.pt.api.util;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.drararix.commons.ex.BizException;
import com.drararix.commons.util.DateUtils;
import com.drararix.commons.util.JsonUtil;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ReflectionUtils;

/**
 *类说明:map 转 bean
 *
 */
public class MapTransBeanUtil {

    private static final Logger log = LoggerFactory.getLogger(MapTransBeanUtil.class);

    /**
     * Appended to a date string of seven characters or fewer, so it can be parsed with a day-level
     * formatter as the first day of that month.
     */
    private static final String MONTHBEGIN = "-01";

    /**
     * 默认是下划线
     * @param mapList
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> batchMap2Bean(List<Map<String, Object>> mapList, Class<T> clazz) {
        // Passes humbStyle false, so each field name is turned into a lower underscore key by
        // CaseFormatUtil.caseLowerUnderscore.
        return batchMap2Bean(mapList, clazz, false);
    }

    /**
     * map list 转实体对象
     *
     * @param mapList
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> batchMap2Bean(List<Map<String, Object>> mapList, Class<T> clazz, boolean humbStyle) {
        // Null or empty input returns the shared immutable empty list, unlike batchBean2Map, which
        // returns a new mutable ArrayList.
        if (CollectionUtils.isEmpty(mapList)) {
            return Collections.emptyList();
        }
        List<T> list = Lists.newArrayList();
        List<Field> allFieldList = FieldUtil.getAllFields(clazz);
        // Built once per call and reused for every row, mapping each field name to the key it is
        // read from in the row maps.
        Map<String, String> fieldNameKeyMap = new HashMap<>();
        for (Field field : allFieldList) {
            String fieldName = field.getName();
            String key = fieldName;
            if (!humbStyle) {
                key = CaseFormatUtil.caseLowerUnderscore(fieldName);
            }
            fieldNameKeyMap.put(fieldName, key);
        }

        for (Map<String, Object> map : mapList) {
            // Null or empty rows are skipped rather than turned into blank beans, so the result
            // can be shorter than mapList and its positions may not match.
            if (map == null || map.size() == 0) { continue; }
            try {
                // Needs an accessible no-arg constructor; any failure there or during coercion
                // lands in the catch below.
                T object = clazz.newInstance();
                list.add(object);
                for (Field field : allFieldList) {
                    String fieldName = field.getName();
                    field.setAccessible(true); // 设置些属性是可以访问的
                    Object value = map.get(fieldNameKeyMap.get(fieldName));
                    //得到此属性的值
                    if (null == value) { continue; }
                    switchFieldType(object, field, value);
                }
            } catch (Exception e) {
                // Any failure, such as a NumberFormatException from switchFieldType, logs the
                // offending row and aborts the whole batch with a BizException that carries only
                // the message.
                log.error("\u5bf9\u8c61\u8f6c\u6362\u5f02\u5e38", e);
                log.error("\u5f02\u5e38\u5bf9\u8c61\u662f\uff1a" + JsonUtil.toJson(map));
                throw new BizException(e.getMessage());
            }
        }
        return list;
    }

    public static <T> T mapTransToBean(Map<String, Object> map, Class<T> clazz) {

        T object = null;
        List<Field> allFieldList = FieldUtil.getAllFields(clazz);
        try {
            // Unlike the batch method there is no null check, so a null map fails on map.get
            // inside the try and surfaces as a BizException.
            object = clazz.newInstance();

            for (Field field : allFieldList) {
                String fieldName = field.getName(); //驼峰 --> 下划线
                fieldName = CaseFormatUtil.caseLowerUnderscore(fieldName);
                field.setAccessible(true); // 设置些属性是可以访问的
                Object value = map.get(fieldName);
                //得到此属性的值
                if (null == value) { continue; }
                switchFieldType(object, field, value);
            }
        } catch (Exception e) {
            throw new BizException(e.getMessage());
        }
        return object;
    }

    public static <T> T mapToBean(Map<String, Object> map, Class<T> clazz) {
        T object = null;
        List<Field> allFieldList = FieldUtil.getAllFields(clazz);
        try {
            object = clazz.newInstance();
            for (Field field : allFieldList) {
                String fieldName = field.getName(); //下划线 --> 驼峰
                // Keys are derived with caseHump instead of caseLowerUnderscore, so this variant
                // reads map keys in the hump form that CaseFormatUtil produces.
                fieldName = CaseFormatUtil.caseHump(fieldName);
                field.setAccessible(true); // 设置些属性是可以访问的
                Object value = map.get(fieldName);
                //得到此属性的值
                if (null == value) { continue; }
                switchFieldType(object, field, value);
            }
        } catch (Exception e) {
            throw new BizException(e.getMessage());
        }
        return object;
    }

    /**
     * 对象转map
     *
     * @param object
     * @param caseKeyLow key 是否转为小写下划线
     * @return
     */
    public static Map<String, Object> bean2Map(Object object, boolean caseKeyLow) {
        PropertyDescriptor[] propertyDescriptors;
        try {
            // A null object throws NullPointerException here; only IntrospectionException is
            // caught and rethrown as a BizException.
            propertyDescriptors = Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            log.error("bean2Map", e);
            throw new BizException(e.getMessage());
        }
        // The "class" property, which comes from getClass, is excluded, and getters returning null
        // add no entry, so a missing key and a null value look the same to callers.
        return Arrays.stream(propertyDescriptors)
                .filter(pd -> !"class".equals(pd.getName()))
                .collect(HashMap::new, (map, pd) -> {
                    Object value = ReflectionUtils.invokeMethod(pd.getReadMethod(), object);
                    if (value != null) {
                        if (caseKeyLow) {
                            map.put(CaseFormatUtil.caseLowerUnderscore(pd.getName()), value);
                        } else {
                            map.put(pd.getName(), value);
                        }
                    }
                }, HashMap::putAll);
    }


    public static <T> List<Map<String, Object>> batchBean2Map(List<T> list) {
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        PropertyDescriptor[] propertyDescriptors;
        try {
            // Descriptors come from the first element's class and are reused for every element, so
            // the list is expected to hold one bean type. Keys here are always the raw property
            // names, with no case conversion.
            propertyDescriptors = Introspector.getBeanInfo(list.get(0).getClass()).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            log.error("bean2Map", e);
            throw new BizException(e.getMessage());
        }
        List<Map<String, Object>> resultList = new ArrayList<>();
        for (T object : list) {
            HashMap<String, Object> resultMap = Arrays.stream(propertyDescriptors)
                    .filter(pd -> !"class".equals(pd.getName()))
                    .collect(HashMap::new, (map, pd) -> {
                        Object value = ReflectionUtils.invokeMethod(pd.getReadMethod(), object);
                        if (value != null) {
                            map.put(pd.getName(), value);
                        }
                    }, HashMap::putAll);
            resultList.add(resultMap);
        }
        return resultList;
    }


    public static <T> void switchFieldType(T object, Field field, Object value) throws IllegalAccessException {
        if (null == value) { return; }
        // "NaN" and empty strings count as absent, so the field keeps its default value instead of
        // failing in the numeric parsers below.
        if ("NaN".equals(value.toString())) {
            return;
        }
        if ("".equals(value.toString())) {
            return;
        }
        // Matches on the fully qualified name of the declared type, so primitive fields such as
        // int report "int", fall to the default branch and are never set.
        switch (field.getType().getName()) {
            case "java.lang.String":
                field.set(object, value.toString());
                break;

            case "java.lang.Long":
                // Parses the string form, so a Double 3.0 becomes "3.0" and Long.valueOf throws
                // NumberFormatException; the Integer case below behaves the same way.
                field.set(object, Long.valueOf(value.toString()));
                break;

            case "java.lang.Double":
                field.set(object, Double.valueOf(value.toString()));
                break;

            case "java.lang.Integer":
                field.set(object, Integer.valueOf(value.toString()));
                break;

            case "java.time.LocalDateTime":
                LocalDateTime dateTime = value instanceof LocalDateTime ? (LocalDateTime) value
                        : value instanceof Timestamp ? ((Timestamp) value).toLocalDateTime() : parseToLocalDateTime(value.toString());
                field.set(object, dateTime);
                break;

            case "java.time.LocalDate":
                LocalDate localDate = parse(value.toString());
                field.set(object, localDate);
                break;

            case "java.util.Map":
                try {
                    // A value that fails to parse as JSON is only logged, and the field stays
                    // unset, unlike numeric fields, whose failures propagate to the caller.
                    Map map = JSONObject.parseObject(value.toString(), Map.class);
                    field.set(object, map);
                } catch (Exception e) {
                    log.error("map\u683c\u5f0f\u4e0d\u6b63\u786e\uff0cvalue:" + value.toString(), e);
                }
                break;

            case "java.math.BigDecimal":
                field.set(object, new BigDecimal(value.toString()));
                break;

            // Any other field type is logged with the bean class, field name and type, then
            // skipped without an exception.
            default:
                log.error("map \u8f6c bean \u5f02\u5e38\uff0cbeanName:{},\u5b57\u6bb5\u540d\uff1a{}\uff0c\u5b57\u6bb5\u7c7b\u578b\uff1a{}:",
                        object.getClass().getName(), field.getName(), field.getType().getName());

        }
    }

    public static LocalDate parse(String time) {
        if (time == null || time.length() < 1) {
            return null;
        }
        LocalDate localDate = null;
        // Strings longer than seven characters go to DateUtils, using the pattern DateUtils.match
        // detects. Shorter ones get MONTHBEGIN appended and are parsed as the first of the month.
        if (time.length() > 7) {
            localDate = DateUtils.strToLocalDate(time, DateUtils.match(time));
        } else {
            localDate = LocalDate.parse(time + MONTHBEGIN, DateFormatterUtils.getUUUMMdd());
        }
        return localDate;
    }

    public static LocalDateTime parseToLocalDateTime(String time) {
        if (time == null || time.length() < 1) {
            return null;
        }
        LocalDateTime localDate = null;
        // Strings over ten characters must already be full date-times for getUUUUMMddHHmmss.
        // Strings of eight to ten characters get " 00:00:01" appended, one second past midnight.
        // Strings of seven characters or fewer are not parsed, and null is returned.
        if (time.length() > 10) {
            localDate = LocalDateTime.parse(time, DateFormatterUtils.getUUUUMMddHHmmss());
        } else if (time.length() > 7) {
            time = time + " 00:00:01";
            localDate = LocalDateTime.parse(time, DateFormatterUtils.getUUUUMMddHHmmss());
        }
        return localDate;
    }


}
