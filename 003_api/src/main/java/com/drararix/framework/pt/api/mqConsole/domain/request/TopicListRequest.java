/*
 * Body for the topic-list queries. It adds no fields of its own, so any paging or filter data
 * comes from AbstractQuery.
 */
package com.drararix.framework.pt.api.mqConsole.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import io.swagger.annotations.ApiModel;

import lombok.Data;

@ApiModel(description = "topic查询Request")
@Data
public class TopicListRequest extends AbstractQuery {
}
