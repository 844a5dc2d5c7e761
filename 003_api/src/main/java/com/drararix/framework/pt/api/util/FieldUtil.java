/*
 * Reflection helpers that gather a class's fields together with those of every superclass, caching
 * them per class name. getAllFields fills both caches through addCache, one as a flat list
 * and one as a name-to-Field map, and getField relies on this by calling getAllFields on a miss.
 * getFieldMap stands apart: it uses no cache and looks only one superclass up.
 */
package com.drararix.framework.pt.api.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class FieldUtil {

    /**
     * Both caches are ConcurrentHashMaps keyed by the full class name.
     */
    private static Map<String, List<Field>> dtoFields = new ConcurrentHashMap<>();

    private static Map<String, Map<String, Field>> dtoFieldMap = new ConcurrentHashMap<>();

    /**
     * 获取dto domain中的所有属性（包括父类属性）
     */
    public static List<Field> getAllFields(Class<?> clazz) {
        Class orginClazz = clazz;
        List<Field> allFieldList = dtoFields.get(clazz.getName());
        // A cache hit returns the cached list instance itself.
        if (allFieldList != null) return allFieldList;
        allFieldList = new ArrayList<>();
        Field[] fields = clazz.getDeclaredFields();
        if (null != fields) {
            // The class's own fields are kept whole, serialVersionUID included; the filter below
            // applies only to superclasses.
            allFieldList.addAll(Arrays.stream(fields).collect(Collectors.toList()));
        }
        // Walks up to and including Object, appending each ancestor's fields after the subclass's
        // fields.
        while ((clazz = clazz.getSuperclass()) != null) {
            Field[] superFields = clazz.getDeclaredFields();
            if (null != superFields) {
                allFieldList.addAll(Arrays.stream(superFields)
                        .filter(o -> !o.getName().equals("serialVersionUID"))
                        .collect(Collectors.toList()));
            }
        }
        addCache(orginClazz, allFieldList);
        return allFieldList;
    }

    /**
     * 通过属性名获取Field
     */
    public static Field getField(Class<?> clazz, String fieldName) {
        Map<String, Field> objectObjectMap = dtoFieldMap.get(clazz.getName());
        if (objectObjectMap == null) {
            getAllFields(clazz);
            objectObjectMap = dtoFieldMap.get(clazz.getName());
        }
        // Returns null when no field of that name exists in the class or its ancestors.
        return objectObjectMap.get(fieldName);
    }

    public static Set<String> getAllFieldNames(Class<?> clazz) {
        List<Field> allFields = getAllFields(clazz);
        Set<String> set = new HashSet<>();
        if (CollectionUtils.isNotEmpty(allFields)) {
            allFields.forEach(o -> set.add(o.getName()));
        }
        return set;
    }

    public static Map<String, Field> getFieldMap(Class<?> obj) {
        Map<String, Field> fieldMap = new HashMap<>();
        //自己
        Field[] fields = obj.getDeclaredFields();
        //父类
        Field[] parentFields = obj.getSuperclass().getDeclaredFields();
        for (Field item : fields) {
            fieldMap.put(item.getName(), item);
        }
        if (null != parentFields && parentFields.length > 0) {
            for (Field item : parentFields) {
                fieldMap.put(item.getName(), item);
            }
        }
        return fieldMap;
    }

    private static void addCache(Class<?> clazz, List<Field> allFieldList) {
        Map<String, Field> fieldMap = allFieldList.stream()
                .collect(Collectors.toMap(Field::getName, o2 -> o2, (x, y) -> y));
        dtoFieldMap.put(clazz.getName(), fieldMap);
        dtoFields.put(clazz.getName(), allFieldList);
    }
}
