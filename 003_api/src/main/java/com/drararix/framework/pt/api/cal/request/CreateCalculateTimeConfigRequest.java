/*
 * Holds a task code and its value for creating a scheduling time configuration, with accessors
 * from Lombok.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.Api;
import lombok.Data;

@Api("创建任务调度时间配置")
@Data
public class CreateCalculateTimeConfigRequest extends AbstractBase {

    private String taskCode;

    private String taskValue;

}
