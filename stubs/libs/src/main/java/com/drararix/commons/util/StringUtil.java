/*
 * Stand-in for the maker's commons library: string helpers.
 */
package com.drararix.commons.util;

public class StringUtil {

    /**
     * Removes all whitespace.
     */
    public static String trimAll(String text) {
        return text == null ? null : text.replaceAll("\\s+", "");
    }
}
