/*
 * Stand-in for the maker's commons web library: the JSON envelope of every service reply,
 * code 0 meaning success.
 */
package com.drararix.commons.web.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Data;

@Data
public class Response<T> {

    private int code;

    private String msg;

    private T data;

    @JsonIgnore
    public boolean isSuccess() {
        return code == 0;
    }
}
