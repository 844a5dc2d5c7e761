/*
 * Stand-in for the maker's shared search library: a set of search conditions.
 */
package com.drararix.shared.search.request;

import java.util.List;

import lombok.Data;

@Data
public class SearchRequest {

    private List<MetaQuery> metaQueryList;
}
