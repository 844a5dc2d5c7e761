/*
 * Holds one scheduling log record as returned by LogApi.schList. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, so the class holds data and no logic.
 */
package com.drararix.framework.pt.api.dm.domain.dto;

import lombok.Data;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * @ClassName BizLogRecordDto
 * @Description 日志返回信息
 **/
@Data
public class BizLogRecordDto {

    private String bid;
    private LocalDateTime gmtCreate;
    private LocalDateTime gmtModified;
    private Integer status;
    private String traceId;
    private Long uid;
    private Long cid;
    private Integer eid;
    private Integer did;

    /**
     * The operand group below repeats the cid, eid, did and uid identifiers for the party acted
     * upon.
     */
    private String operator;
    private String operand;

    private String operandJobNumber;
    private Long operandCid;
    private Integer operandEid;
    private Integer operandDid;
    private Long operandUid;

    private String serviceName;
    /**
     * Typed as Object, so before and after values may be of any type, and callers must check the
     * runtime type before use.
     */
    private Object originalValue;
    private Object modifiedValue;

    private String memo;
    private String ex;
    private String code;
    private String logLevel;
    private String keyWord;

    private String systemFunctionType;
    private String applicationType;
    private String functionModule;
    private String functionType;
    private String context;
    private String isAlarm;
    private String alarmId;

    /**
     * A LocalDate with no time part, unlike the LocalDateTime stamps gmtCreate and gmtModified.
     */
    private LocalDate changeDate;
    private String operationType;
    private String executeResult;
    private String operationPath;
    /**
     * Before and after states kept as strings, beside the Object-typed originalValue and
     * modifiedValue.
     */
    private String originalVO;
    private String modifiedVO;

}
