/*
 * Query body for topicList that carries a topic name alongside the inherited AbstractQuery fields.
 */
package com.drararix.framework.pt.api.kafkaManager.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(description = "topic查询Request")
public class TopicListRequest extends AbstractQuery {

    @ApiModelProperty("topic")
    private String topicName;
}
