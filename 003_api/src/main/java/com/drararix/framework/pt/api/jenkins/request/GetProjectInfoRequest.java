/*
 * Request body naming the project whose details are fetched.
 */
package com.drararix.framework.pt.api.jenkins.request;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class GetProjectInfoRequest {

    /**
     * Validation rejects null here, but an empty string still passes.
     */
    @ApiModelProperty("project")
    @NotNull(message = "project获取指定项目信息不能为空")
    private String project;
}
