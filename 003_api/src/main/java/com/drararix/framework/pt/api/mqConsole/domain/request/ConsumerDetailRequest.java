/*
 * Body for the consumer-detail query: one consumer group plus whatever AbstractBase supplies.
 */
package com.drararix.framework.pt.api.mqConsole.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel(description = "消费者详情查询Request")
@Data
public class ConsumerDetailRequest extends AbstractBase {

    /**
     * Required is only a documentation flag here, and no validation annotation enforces it.
     */
    @ApiModelProperty(value = "consumerGroup",required = true)
    private String consumerGroup;
}
