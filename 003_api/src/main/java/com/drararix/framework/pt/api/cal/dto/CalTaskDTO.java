/*
 * Describes a calculation task for API listings: its identifiers, type and name, planned and
 * actual times, status and status name, counts, submitter, level, environment and topic. Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.drararix.framework.pt.api.cal.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class CalTaskDTO {
    private Long cid;
    @ApiModelProperty("任务Bid")
    private String bid;
    @ApiModelProperty("任务分类")
    private String taskType;
    @ApiModelProperty("任务名称")
    private String taskName;
    @ApiModelProperty("计划执行时间")
    private LocalDateTime gmtPlan;
    @ApiModelProperty("计划执行时间描述")
    private String planDesc;
    @ApiModelProperty("执行开始时间")
    private LocalDateTime gmtExecStart;
    @ApiModelProperty("执行结束时间")
    private LocalDateTime gmtExecEnd;
    /**
     * This is a primitive double, so it is 0.0 rather than null when unset. Its annotation gives
     * the unit as minutes.
     */
    @ApiModelProperty("执行时长-单位分钟")
    private double execTimes;
    /**
     * Holds a status code such as "running". taskStatusName is a separate field and is not derived
     * from this one here.
     */
    @ApiModelProperty("任务执行状态")
    private String taskStatus;
    @ApiModelProperty("任务执行状态名称")
    private String taskStatusName;
    @ApiModelProperty("总数据")
    private Integer totalCount;
    @ApiModelProperty("执行数据")
    private Integer execCount;
    @ApiModelProperty("异常数")
    private Integer failCount;
    @ApiModelProperty("提交人")
    private String createUser;
    @ApiModelProperty("提交人Uid")
    private Long createUid;
    @ApiModelProperty("提交时间")
    private LocalDateTime gmtCreate;
    @ApiModelProperty("任务等级")
    private Integer sortLevel;
    @ApiModelProperty("环境")
    private String env;

    @ApiModelProperty("topic")
    private String topic;
}
