/*
 * Query bean for tasks that extends AbstractQuery with filters on tenant, task name, type, status
 * list, creation-time window, failure flag and a SearchRequest.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.query.AbstractQuery;
import com.drararix.shared.search.request.SearchRequest;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Generated equality skips inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class AonePageTaskRequest extends AbstractQuery implements Serializable {

    /**
     * A fixed value keeps the serialized form compatible when the class is recompiled.
     */
    private static final long serialVersionUID = -90_000_029L;

    private Long tenantCid;

    private String taskNameLike;

    private String taskType;

    private List<String> taskStatusList;

    private LocalDateTime gmtCreateStart;

    private LocalDateTime gmtCreateEnd;
    @ApiModelProperty("1 有异常 2 无异常")
    private String hasFail;

    private SearchRequest searchRequest;
}
