/*
 * Business-system enum with no constants; the lone semicolon closes an empty constant list.
 */
package com.drararix.framework.pt.common.log.constant;

/**
 * 系统业务
 *
 */
public enum SystemEnum {
    ;
}
