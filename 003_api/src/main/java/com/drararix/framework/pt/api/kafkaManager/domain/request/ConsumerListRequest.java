/*
 * Query body for consumerList that adds only a group name to the inherited AbstractQuery fields,
 * which Lombok's equals ignores.
 */
package com.drararix.framework.pt.api.kafkaManager.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(description = "消费者查询Request")
public class ConsumerListRequest extends AbstractQuery {

    @ApiModelProperty("消费者组名称")
    private String consumerName;
}
