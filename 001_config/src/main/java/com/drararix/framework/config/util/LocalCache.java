/*
 * Holds process-wide static state: one Properties table for the logging path and each app id's
 * authorised namespaces, and a separate map for arbitrary objects under string keys.
 */
package com.drararix.framework.config.util;

import com.drararix.commons.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 本地缓存工具类
 */
public class LocalCache {
    private static String LOGGING_PATH = "logging_path";
    private static String FRAMEWORK_AUTH_NAMESPACES = "auth_namespaces";
    private static Properties properties = new Properties();

    private static Map<String, Object> map = new HashMap<>();


    public static String getLoggingPath() {
        // Falls back to /app/config when no path has been put.
        return properties.getProperty(LOGGING_PATH, "/app/config");
    }

    public static void putLoggingPath(String path) {
        properties.put(LOGGING_PATH, path);
    }

    /**
     * Stores the raw list under the app id, which makes contains(appId) true. It also stores one
     * key per comma-separated entry, appId-<entry after StringUtil.trimAll>, which is the key
     * containsNamespaces checks.
     */
    public static void putAuthNamespaces(String appId, String namespaces) {
        properties.put(appId, namespaces);
        for (String s : namespaces.split(",")) {
            properties.put(appId + "-" + StringUtil.trimAll(s), s);
        }
    }

    public static boolean containsNamespaces(String appId, String namespaces) {
        // The namespace is not trimmed here, so it must already match the key form written by
        // putAuthNamespaces.
        return properties.containsKey(appId + "-" + namespaces);
    }

    public static boolean contains(String appId) {
        return properties.containsKey(appId);
    }



    public static void put(String key, Object object) {
        map.put(key, object);
    }

    public static Object get(String key) {
        return map.get(key);
    }

    public static boolean containsKey(String key) {
        return map.containsKey(key);
    }
}
