/*
 * Feign client for the framework-pt service that returns a tool summary list and looks up node
 * addresses by service name; all three calls are POSTs with JSON bodies, and each reply is wrapped
 * in Response.
 */
package com.drararix.framework.pt.api.tool.domain;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.tool.domain.request.ServListReq;
import com.drararix.framework.pt.api.tool.domain.request.ToolListReq;
import com.drararix.framework.pt.api.tool.domain.vo.ToolListVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "framework-pt")
@Api(value = "ToolApi|一个用来展示中间件工具信息的API", tags = {"中间件工具信息API"})
public interface ToolApi {

    @PostMapping(value = "/aone/tool/list")
    @ApiOperation(value = "中间件，工具汇总展示列表")
    Response<List<ToolListVO>> tools(@RequestBody ToolListReq request);

    // The operation text says this covers nodes in all environments; the body is a ServListReq and
    // the reply is a String-to-String map.
    @PostMapping(value = "/tool/servList")
    @ApiOperation(value = "根据服务名获取所有环境节点ip和端口")
    Response<Map<String, String>> servList(@RequestBody ServListReq request);

    // Takes the same request and returns the same reply shape as servList, but its operation text
    // limits it to the current environment.
    @PostMapping(value = "/tool/current/servList")
    @ApiOperation(value = "根据服务名获取当前环境节点ip和端口")
    Response<Map<String, String>> currentServList(@RequestBody ServListReq request);
}
