/*
 * Flat business log record with no Swagger metadata. It holds the operator and the operand with
 * their eids, the before and after data, the creation time and change date, and the application,
 * function and result involved.
 */
package com.drararix.framework.pt.api.dm.domain.vo;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class BizLogRecordVO {

    private String bid;
    private LocalDateTime gmtCreate;
    private Integer eid;
    private String operator;
    private String operand;
    private Integer operandEid;
    private String originalVO;
    private String modifiedVO;
    private String memo;

    private String applicationType;
    private String functionModule;
    private String functionType;
    private LocalDate changeDate;
    private String operationType;
    private String executeResult;

}
