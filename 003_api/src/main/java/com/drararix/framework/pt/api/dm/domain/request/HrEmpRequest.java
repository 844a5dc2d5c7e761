/*
 * Carries one employee eid as a Lombok data object, with generated accessors, equals, hashCode and
 * toString, described for Swagger.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel("人事员工请求实体")
public class HrEmpRequest extends AbstractBase {

    @ApiModelProperty("员工eid")
    private Integer eid;

}
