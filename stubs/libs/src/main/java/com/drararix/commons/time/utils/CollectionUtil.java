/*
 * Stand-in for the maker's commons library: collection helpers.
 */
package com.drararix.commons.time.utils;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
