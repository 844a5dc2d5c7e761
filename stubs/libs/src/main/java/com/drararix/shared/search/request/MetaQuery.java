/*
 * Stand-in for the maker's shared search library: one search condition.
 */
package com.drararix.shared.search.request;

import lombok.Data;

@Data
public class MetaQuery {

    private String property;

    private String operator;

    private Object value;
}
