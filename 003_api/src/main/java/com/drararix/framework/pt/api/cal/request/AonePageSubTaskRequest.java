/*
 * Query bean for sub-tasks that extends AbstractQuery with tenant, status list, free-text, task
 * bid and topic filters.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Generated equality skips inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class AonePageSubTaskRequest extends AbstractQuery implements Serializable {
    private Long tenantCid;
    private List<String> taskStatus;
    private String searchLike;
    private String taskBid;
    private String topic;

}
