/*
 * Describes one shared-data change message: which tenant, object and record changed, how (insert,
 * update or delete), and the old and new value of each field as MqFieldDataDto entries. Because
 * callSuper is left at false, the generated equals and hashCode cover only the fields declared
 * here, not those of AbstractBase.
 */
package com.drararix.framework.pt.api.dataChange.domain.dto;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.LinkedHashMap;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ApiModel("shared-data mq数据格式")
@Data
@ToString
@EqualsAndHashCode
public class SharedDataMqRequestDto extends AbstractBase{

    /**
     * Expected values for type; the field itself is a plain String, so nothing enforces these
     * three.
     */
    public static final String INSERT = "insert";
    public static final String UPDATE = "update";
    public static final String DELETE = "delete";

    @ApiModelProperty("操作的数据的cid")
    private Long paramCid;
    @ApiModelProperty("insert、update、delete")
    private String type;
    @ApiModelProperty("对象分类id")
    private Long categoryId;
    @ApiModelProperty("对象code")
    private String objCode;
    @ApiModelProperty("对象名称")
    private String objName;
    @ApiModelProperty("数据bid")
    private String dataBid;
    @ApiModelProperty("数据parent_bid")
    private String dataParentBid;
    @ApiModelProperty("发送时间")
    private String time;
    /**
     * LinkedHashMap keeps the fields in insertion order, keyed by field number.
     */
    @ApiModelProperty("字段及数据，key为字段编号")
    private LinkedHashMap<String, MqFieldDataDto> fields;
    @ApiModelProperty("traceId")
    private String traceId;
    @ApiModelProperty("数据来源，表单、导入、批量编辑、 sf系统同步")
    private String dataSources;
    @ApiModelProperty("事件 入职、离职等")
    private String event;
    /**
     * Kept as a String; per its description an empty value means the current date is used.
     */
    @ApiModelProperty("生效日期,用于历史记录,为空时默认取当前日期")
    private String effectiveDate;

}
