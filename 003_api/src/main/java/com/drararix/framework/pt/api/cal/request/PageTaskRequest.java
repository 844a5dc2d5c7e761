/*
 * Extends AbstractQuery with one SearchRequest field; Lombok @Data generates accessors, equals and
 * toString.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.query.AbstractQuery;
import com.drararix.shared.search.request.SearchRequest;
import lombok.Data;

@Data
public class PageTaskRequest extends AbstractQuery {
    private SearchRequest searchRequest;
}
