/*
 * Static readers for raw Maps that return null when the map is null, the key is absent, or the key
 * maps to null; otherwise they cast or parse the value.
 */
package com.drararix.framework.pt.common.log.utils;

import java.util.Map;

public class MapHelper {
    public static <T> T get(Map map, String key) {
        if (null != map && null != map.get(key)) {
            return (T) map.get(key);
        }
        return null;
    }

    /**
     * Parses toString(), so Integer 7 or "7" gives 7L, while "7.5" throws NumberFormatException.
     */
    public static Long getLong(Map map, String key) {
        if (null != map && null != map.get(key)) {
            return Long.valueOf(map.get(key).toString());
        }
        return null;
    }

    public static Integer getInteger(Map map, String key) {
        if (null != map && null != map.get(key)) {
            return Integer.valueOf(map.get(key).toString());
        }
        return null;
    }

    public static Boolean getBoolean(Map map, String key) {
        if (null != map && null != map.get(key)) {
            return (Boolean) map.get(key);
        }
        return null;
    }
}
