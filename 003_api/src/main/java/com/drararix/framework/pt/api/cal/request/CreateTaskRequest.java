/*
 * Carries the inputs for creating a calculation scheduling task. It selects people through several
 * id and job-number fields, plus flags for terminated staff and child departments. It also holds
 * the calculation period, the planned run time, item parameters, pass-through business data and a
 * priority level.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;
import com.drararix.framework.pt.api.cal.dto.CalcuItemDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

@Data
@ApiModel("创建计算调度任务")
public class CreateTaskRequest extends AbstractBase {

    /**
     * Despite the List suffix, this is a single String, unlike eidList, which holds Integer
     * values.
     */
    private String didList;

    private List<Integer> eidList;

    private String eidArrStr;

    /**
     * 部门id
     */
    private String didArrStr;

    /**
     * 工号 1,2,3,4,5,6
     */
    private String employeeCodeArrStr;

    /**
     * 是否查询离职人员
     */
    private Boolean hasTerminated;

    /**
     * 是否包含子部门
     */
    private Boolean hasChildDept;

    /**
     * 离职日期
     */
    @ApiModelProperty(value = "离职日期")
    private LocalDate gmtTerminatedStart;

    @ApiModelProperty(value = "计算周期起始时间")
    private LocalDate gmtStart;

    @ApiModelProperty(value = "计算周期结束时间")
    private LocalDate gmtEnd;

    private String taskName;

    @ApiModelProperty(value = "计划执行时间")
    private LocalDateTime gmtPlan;

    @ApiModelProperty(value = "执行项参数-遵守约定-发送kafka后，业务能识别计算项")
    private List<CalcuItemDTO> itemList;

    @ApiModelProperty(value = "透传业务数据，json格式，会通过kafka透传给业务")
    private String bizData;

    /**
     * This is a boxed Integer, so it is null when the level is not sent.
     */
    @ApiModelProperty(value = "任务等级")
    private Integer sortLevel;

}
