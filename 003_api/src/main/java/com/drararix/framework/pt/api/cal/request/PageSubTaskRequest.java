/*
 * Paging filter for sub-tasks, holding a list of status strings, a searchLike text, a taskBid and
 * a topic, with accessors generated by Lombok.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.query.AbstractQuery;
import lombok.Data;

import java.util.List;

@Data
public class PageSubTaskRequest extends AbstractQuery {

    private List<String> taskStatus;

    private String searchLike;

    private String taskBid;

    private String topic;

}
