/*
 * Carries an employee's identifiers, joining date, hiring status, leave date and last working day
 * as a Swagger-documented data object.
 */
package com.drararix.framework.pt.api.dm.domain.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class HrEmpDto {

    @ApiModelProperty(value = "员工eid")
    private Integer eid;

    @ApiModelProperty(value = "员工did")
    private Integer did;

    @ApiModelProperty(value = "入职日期")
    private LocalDate dateOfJoin;

    /**
     * Plain string, so no enum limits its values.
     */
    @ApiModelProperty(value = "雇佣状态")
    private String hiringStatus;

    /**
     * Date without time or time zone.
     */
    @ApiModelProperty(value = "离职日期")
    private LocalDate gmtLeave;

    @ApiModelProperty(value = "最后工作日")
    private LocalDate gmtLastWork;


}
