/*
 * Validated input that names a service and its loggers, with an optional level and optional pod
 * addresses.
 */
package com.drararix.framework.pt.api.tool.domain.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@ApiModel("日志级别的入参")
@Data
public class LogLevelRequest implements Serializable {

    @NotEmpty(message = "微服务名称不能为空")
    @ApiModelProperty(value = "微服务名称", name = "serviceName", required = true)
    private String serviceName;

    @NotEmpty(message = "logger名称不能为空")
    @ApiModelProperty(value = "logger名称。如有多个变量，用分号隔开", name = "loggerName", required = true)
    private String loggerName;

    @ApiModelProperty(value = "日志级别", name = "logLevel")
    private String logLevel;

    /**
     * Several pods are joined by semicolons, each written as ip:port; this field has no
     * constraint, so it may be null.
     */
    @ApiModelProperty(value = "pod访问路径，ip:port。如有多个变量，用分号隔开", name = "urls")
    private String urls;

}
