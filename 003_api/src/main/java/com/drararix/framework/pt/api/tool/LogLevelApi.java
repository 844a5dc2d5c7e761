/*
 * Feign client for the framework-pt service that reads and changes logger levels at runtime
 * through three POST calls. query sends MetaQuery conditions and gets a paged result back. modify
 * sends one LogLevelVO. batchModify reuses the AdvanLogLevelRequest body, so its modifyLevelList
 * can carry several changes in one call.
 */
package com.drararix.framework.pt.api.tool;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.tool.domain.request.AdvanLogLevelRequest;
import com.drararix.framework.pt.api.tool.domain.vo.LogLevelVO;
import com.drararix.shared.search.response.CustomPageResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "framework-pt")
@Api(value = "LogLevelApi|线上日志级别动态调整", tags = {"线上日志级别动态调整"})
public interface LogLevelApi {

    /**
     * 查看日志级别--高级查询
     */
    @ApiOperation("查看日志级别--高级查询")
    @PostMapping("/logLevel/query")
    Response<CustomPageResponse> query(@RequestBody AdvanLogLevelRequest request);

    /**
     * 调整日志级别（单条）
     */
    @ApiOperation("调整日志级别（单条）")
    @PostMapping("/logLevel/modify")
    Response modify(@RequestBody LogLevelVO logLevelRequest);

    /**
     * 批量调整日志级别
     */
    @ApiOperation("批量调整日志级别")
    @PostMapping("/logLevel/batchModify")
    Response batchModify(@RequestBody AdvanLogLevelRequest request);

}
