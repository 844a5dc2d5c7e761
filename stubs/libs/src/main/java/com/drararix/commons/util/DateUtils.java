/*
 * Stand-in for the maker's commons library: recognises the pattern of a date text and parses it.
 */
package com.drararix.commons.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

public class DateUtils {

    private static final Map<String, String> PATTERNS = new LinkedHashMap<>();

    static {
        PATTERNS.put("\\d{4}-\\d{1,2}-\\d{1,2}", "yyyy-M-d");
        PATTERNS.put("\\d{4}/\\d{1,2}/\\d{1,2}", "yyyy/M/d");
        PATTERNS.put("\\d{4}\\.\\d{1,2}\\.\\d{1,2}", "yyyy.M.d");
        PATTERNS.put("\\d{8}", "yyyyMMdd");
        PATTERNS.put("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}", "yyyy-M-d H:m:s");
        PATTERNS.put("\\d{4}/\\d{1,2}/\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}", "yyyy/M/d H:m:s");
    }

    /**
     * The pattern of the date text, or null when none fits.
     */
    public static String match(String text) {
        for (Map.Entry<String, String> entry : PATTERNS.entrySet()) {
            if (text.trim().matches(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static LocalDate strToLocalDate(String text, String pattern) {
        if (pattern == null) {
            throw new IllegalArgumentException("unknown date format: " + text);
        }
        return LocalDate.from(DateTimeFormatter.ofPattern(pattern).parse(text.trim()));
    }
}
