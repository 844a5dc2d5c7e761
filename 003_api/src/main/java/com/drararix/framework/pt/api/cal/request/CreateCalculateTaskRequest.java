/*
 * Request body for creating a calculation task: the sub-tasks to compute, the calculation period,
 * the task name, the planned run time, item parameters, an urgency flag and a type code. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString, so instances are plain
 * mutable holders.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;
import com.drararix.framework.pt.api.cal.dto.CalcuItemDTO;
import com.drararix.framework.pt.api.cal.dto.SubTaskDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

@Data
public class CreateCalculateTaskRequest extends AbstractBase {

    @ApiModelProperty(value = "需要计算的任务id--非员工维度 name(task_subject) value(task_id)")
    private List<SubTaskDTO> subTaskList;


    @ApiModelProperty(value = "计算周期起始时间")
    private LocalDate gmtStart;

    @ApiModelProperty(value = "计算周期结束时间")
    private LocalDate gmtEnd;

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "计划执行时间")
    private LocalDateTime gmtPlan;

    @ApiModelProperty(value = "执行项参数-遵守约定-发送kafka后，业务能识别计算项")
    private List<CalcuItemDTO> itemList;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Unboxing it directly
     * throws a NullPointerException when the client omits it.
     */
    @ApiModelProperty(value = "紧急立马执行-true 优先级最高")
    private Boolean immediate;

    @ApiModelProperty(value = "任务类型-通用选项集配置的编码")
    private String taskType;
}
