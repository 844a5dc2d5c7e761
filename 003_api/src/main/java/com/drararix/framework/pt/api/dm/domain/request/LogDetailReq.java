/*
 * Names one log entry by bid and application type, without extending AbstractBase.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class LogDetailReq {
    @NotEmpty(message = "BID不能为空")
    private String bid;
    @NotEmpty(message = "应用类型不能为空")
    private String applicationType;
}
