/*
 * Stand-in for the maker's shared search library: a page of search results.
 */
package com.drararix.shared.search.response;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class CustomPageResponse {

    private long total;

    private List<Map<String, Object>> items;
}
