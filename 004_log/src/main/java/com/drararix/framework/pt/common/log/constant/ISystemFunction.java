package com.drararix.framework.pt.common.log.constant;

/**
 * 系统功能
 *
 */
public interface ISystemFunction {


    /**
     * Get name string.
     *
     * @return the string
     */
    String getName();


    /**
     * 返回系统中功能模块的code
     *
     * @return the int
     */
    int getCode();
}
