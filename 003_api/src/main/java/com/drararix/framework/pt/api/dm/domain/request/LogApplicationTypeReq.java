/*
 * Carries one application type that, once validated, must be neither null nor an empty string.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class LogApplicationTypeReq extends AbstractBase {

    @NotEmpty(message = "应用类型不能为空")
    private String applicationType;
}
