/*
 * Carries one field's old and new values in a change message, with its component type, subtype and
 * data type; Lombok generates accessors, equality and toString.
 */
package com.drararix.framework.pt.api.dataChange.domain.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class MqFieldDataDto implements Serializable{

    @ApiModelProperty("字段名称")
    private String fieldName;
    @ApiModelProperty("组件类型")
    private String componentType;
    @ApiModelProperty("组件子类型")
    private String subType;
    @ApiModelProperty("字段数据类型")
    private String dataType;
    @ApiModelProperty("旧值")
    private String oldVal;
    @ApiModelProperty("新值")
    private String newVal;
    /**
     * Primitive boolean, so it is false when unset, and Lombok names its getter isChange.
     */
    @ApiModelProperty("数据是否有变化")
    private boolean change;
}
