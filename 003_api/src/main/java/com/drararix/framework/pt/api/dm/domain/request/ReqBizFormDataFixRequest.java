/*
 * Carries an operator, a form data bid and category, statuses and a map of form values; no field
 * is validated, so any may be null.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;

@Data
public class ReqBizFormDataFixRequest extends AbstractBase {

    /**
     * The position values order the properties in the generated Swagger docs.
     */
    @ApiModelProperty(value = "操作uid", position = 10)
    private Long operatorUid_X;

    @ApiModelProperty(value = "操作eid", position = 15)
    private Integer operatorEid_X;

    @ApiModelProperty(value = "表单数据bid", position = 20)
    private String formDataBid;

    @ApiModelProperty(value = "表单分类", position = 30)
    private Long categoryId;

    @ApiModelProperty(value = "pass、reject、cancel、revoke", position = 40)
    private String processStatus;

    @ApiModelProperty(value = "success、reject、cancel、revoke", position = 50)
    private String opt;

    /**
     * This field is package-private, yet Lombok Data still generates its getter and setter.
     */
    @ApiModelProperty(value = "表单数据", position = 60)
    Map<String, Object> formData;

}
