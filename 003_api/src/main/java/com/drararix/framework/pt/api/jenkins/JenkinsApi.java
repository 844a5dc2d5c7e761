/*
 * Feign client for the framework-pt service covering Jenkins views, project details and build
 * logs, and starting or stopping builds. Every method posts its request object as a JSON body.
 * Each returns the raw response body as a String, so callers parse it themselves.
 */
package com.drararix.framework.pt.api.jenkins;

import com.drararix.framework.pt.api.jenkins.request.GetProjectInfoRequest;
import com.drararix.framework.pt.api.jenkins.request.GetProjectLogsRequest;
import com.drararix.framework.pt.api.jenkins.request.GetProjectTailRequest;
import com.drararix.framework.pt.api.jenkins.request.GetViewsProjectRequest;
import com.drararix.framework.pt.api.jenkins.request.JobSwitchRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * jenkins接口
 *
 */
@FeignClient(name = "framework-pt")
@Api(value = "JenkinsApi|jinkins相关API", tags ="jinkins相关API")
public interface JenkinsApi {

    /**
     * The format of the returned text is set by the service; nothing in this interface fixes it.
     */
    @ApiOperation(value = "根据cookie的key获取value")
    @PostMapping("/jenkins/getViewsProject")
    String getViewsProject(@RequestBody GetViewsProjectRequest getViewsProjectRequest);

    @ApiOperation(value = "获取指定项目信息")
    @PostMapping("/jenkins/getProjectInfo")
    String getProjectInfo(@RequestBody GetProjectInfoRequest projectInfoRequest);

    /**
     * Fetches the stored log for one build number; getProjectTail below is the live-log
     * counterpart.
     */
    @ApiOperation(value = "获取项目指定发布编号的日志")
    @PostMapping("/jenkins/getProjectLogs")
    String getProjectLogs(@RequestBody GetProjectLogsRequest projectLogsRequest);

    @ApiOperation(value = "获取项目指定发布编号的实时日志")
    @PostMapping("/jenkins/getProjectTail")
    String getProjectTail(@RequestBody GetProjectTailRequest getProjectTailRequest);

    /**
     * One endpoint covers both building and stopping, and the path names no particular action.
     */
    @ApiOperation(value = "编译或者停止项目")
    @PostMapping("/jenkins/jobWwitch")
    String jobWwitch(@RequestBody JobSwitchRequest jobSwitchRequest);
}
