/*
 * String and map-key helpers that switch names between lowerCamel, lower_underscore and UpperCamel
 * using Guava CaseFormat, plus builders for super_N_dep keys.
 */
package com.drararix.framework.pt.api.util;

import com.google.common.base.CaseFormat;

import java.util.HashMap;
import java.util.Map;

/**
 * 驼峰下划线转换
 */
public class CaseFormatUtil {


    /**
     * 将驼峰转成下划线
     */
    public static String caseLowerUnderscore(String str) {
        //不包含_的情况下转换 包含的说明已经是下划线
        if (!str.contains("_")) {
            // Example: userName becomes user_name; any input that already holds an underscore is
            // returned untouched.
            return CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, str);
        } else {
            return str;
        }
    }

    /**
     * 驼峰
     */
    public static String caseHump(String str) {
        //包含_的情况下转换 不包含的说明已经是驼峰
        //并且 不包含大小写混合的  已经是下划线方式了
        if (str.contains("_") && !isContainUpperCase(str)) {
            // Example: user_name becomes userName; a name like User_name mixes underscores with
            // capitals and is returned as is.
            return CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, str);
        } else {
            return str;
        }
    }

    /**
     * 是否包含大写字母
     */
    private static boolean isContainUpperCase(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isUpperCase(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 变换 接口查询的 将下划线转换为驼峰
     */
    public static Map convertMapCaseHump(Map<String, ?> map) {
        Map nMap = new HashMap();
        map.entrySet().stream().forEach(k -> {
            // Such keys are not copied to nMap, so after the swap below they are removed from the
            // map entirely.
            if (k.getKey().contains("__") || k.getKey().equalsIgnoreCase("create_user") || k.getKey().equalsIgnoreCase("update_user")) {
                //sql 都包含__ custom field 会生成 ___ 默认字段的表明_一个 三个的 其他的不用转
            } else {
                // Keys that convert to the same name collide here, for example user_name and
                // userName, and the one iterated last wins.
                nMap.put(caseHump(k.getKey()), k.getValue());
            }
        });
        //清空
        map.clear();
        map.putAll(nMap);
        return map;
    }

    /**
     * 变换成大写驼峰
     */
    public static String caseUpperCamel(String str) {
        return CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, str);
    }

    /**
     * 获取扩展知道的部门did
     */
    public static String assembleSuperDepKeyDid(int index) {
        // Example: index 2 gives super_2_dep_did.
        return "super_" + index + "_dep_did";
    }

    /**
     * 获取扩展知道的部门
     */
    public static String assembleSuperDepKey(int index) {
        return "super_" + index + "_dep";
    }

    /**
     * 驼峰格式的转换为下划线命名格式
     */
    public static Map<String, Object> caseLowerUnderscore(Map<String, Object> paramMap) {
        Map<String, Object> resultMap = new HashMap<>();
        paramMap.forEach((k,v)->resultMap.put(CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, k),v));
        return resultMap;
    }
}
