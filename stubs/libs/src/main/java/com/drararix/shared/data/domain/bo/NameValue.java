/*
 * Stand-in for the maker's shared data library: a name and its value.
 */
package com.drararix.shared.data.domain.bo;

import lombok.Data;

@Data
public class NameValue {

    private String name;

    private Object value;
}
