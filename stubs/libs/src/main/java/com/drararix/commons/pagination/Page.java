/*
 * Stand-in for the maker's commons pagination library: one page of items as it travels in JSON.
 */
package com.drararix.commons.pagination;

import java.util.List;

import lombok.Data;

@Data
public class Page<T> {

    private int pageNo;

    private int pageSize;

    private long total;

    private List<T> items;
}
