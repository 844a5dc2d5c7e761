/*
 * One business log note as businessList returns it; the fields of BizLogNoteVO, its view form.
 */
package com.drararix.framework.pt.api.dm.domain.dto;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class BizLogNoteDto {

    private String bid;

    private String operator;

    private String operatorJobNumber;

    private String context;

    private String operationType;

    private String operationFunction;

    private LocalDateTime operationTime;

    private String operationPath;

    private String originalVO;

    private String modifiedVO;

    private String operationObject;

    private String memo;

    private String operandJobNumber;
}
