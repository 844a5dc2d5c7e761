/*
 * Declares an empty utility class with no members or behaviour.
 */
package com.drararix.framework.config.util;

public class LoadPropetySourceUtil {

}
