/*
 * Stand-in for the maker's commons library: the business exception.
 */
package com.drararix.commons.ex;

public class BizException extends RuntimeException {

    public BizException(String message) {
        super(message);
    }
}
