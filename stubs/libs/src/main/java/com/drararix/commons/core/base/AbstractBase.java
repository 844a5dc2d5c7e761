/*
 * Stand-in for the maker's commons core library: the base bean of requests and log events,
 * naming the tenant and the operator.
 */
package com.drararix.commons.core.base;

import java.io.Serializable;

import lombok.Data;

@Data
public abstract class AbstractBase implements Serializable {

    private Long cid;

    private String operator;

    private Integer operatorEid;

    private Long operatorUid;

    private String operatorTimeZone;

    private String operatorLanguage;
}
