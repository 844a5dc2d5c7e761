/*
 * Declares an enum with no constants, so only null can hold it.
 */
package com.drararix.framework.pt.common.log.constant;

public enum SystemFunctionType {
    ;
}
