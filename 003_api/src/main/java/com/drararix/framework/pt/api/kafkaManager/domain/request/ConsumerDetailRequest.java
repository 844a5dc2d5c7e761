/*
 * Query body for consumerDetail, adding a group name and a topic to the inherited AbstractQuery
 * fields.
 */
package com.drararix.framework.pt.api.kafkaManager.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode ignore the inherited fields.
 */
@Data
@ApiModel(description = "消费者查询Request")
public class ConsumerDetailRequest extends AbstractQuery {

    @ApiModelProperty("消费者组名称")
    private String consumerName;

    @ApiModelProperty("topic")
    private String topicName;
}
