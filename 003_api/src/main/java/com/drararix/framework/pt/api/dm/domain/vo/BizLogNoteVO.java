/*
 * Shapes one business log entry for display on the front end. It pairs who acted, and on whom,
 * with what was done, when and where, plus before and after renderings of the changed data.
 * Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.drararix.framework.pt.api.dm.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

@Data
@ApiModel("业务日志前端展示")
public class BizLogNoteVO {

    @ApiModelProperty("BID")
    private String bid;

    @ApiModelProperty("操作人")
    private String operator;

    @ApiModelProperty("操作人工号")
    private String operatorJobNumber;

    @ApiModelProperty("操作内容")
    private String context;

    @ApiModelProperty(value = "操作类型")
    private String operationType;

    @ApiModelProperty(value = "操作功能")
    private String operationFunction;

    @ApiModelProperty(value = "操作时间")
    private LocalDateTime operationTime;

    @ApiModelProperty(value = "操作位置")
    private String operationPath;

    /**
     * Typed as String, so the before and after data reach the client already rendered as text.
     */
    @ApiModelProperty(value = "修改前数据展示")
    private String originalVO;

    @ApiModelProperty(value = "修改后数据展示")
    private String modifiedVO;

    @ApiModelProperty(value = "操作对象(人+工号 / 操作其他的对象)")
    private String operationObject;

    @ApiModelProperty(value = "备注")
    private String memo;

    @ApiModelProperty(value = "被操作人工号")
    private String operandJobNumber;

}
