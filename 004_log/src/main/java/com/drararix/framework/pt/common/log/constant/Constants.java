/*
 * Holds shared static constants: a milliseconds-per-second factor of 1000, a false boolean switch,
 * a string "1", and integers 1 and 0.
 */
package com.drararix.framework.pt.common.log.constant;

/**
 * 统一常量定义
 *
 */
public class Constants {

    /**
     * 每秒的毫秒数
     */
    public static final int MILLIS_IN_SECONDS = 1000;

    public static final boolean ENABLE_THREADLOCALS = false;

    public static final String IS_HAS_SUB = "1";

    public static final Integer TRUE = 1;

    public static final Integer FALSE = 0;
}
