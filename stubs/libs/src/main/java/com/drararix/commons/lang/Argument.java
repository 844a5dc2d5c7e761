/*
 * Stand-in for the maker's commons library: argument checks.
 */
package com.drararix.commons.lang;

public class Argument {

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
