/*
 * Query body for topicLagDetail, naming the topic and consumer whose backlog is asked for on top
 * of the AbstractQuery fields.
 */
package com.drararix.framework.pt.api.kafkaManager.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(description = "消费者查询Request")
public class TopicLagDetailRequest extends AbstractQuery {

    @ApiModelProperty("topic")
    private String topicName;

    @ApiModelProperty("consumer")
    private String consumer;
}
