/*
 * Declares a Feign client for the framework-pt service that posts app log records to it. Spring
 * generates the implementation, and each call sends its argument as the JSON request body to the
 * mapped path.
 */
package com.drararix.framework.pt.api.app;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.app.domain.AppLogRequest;
import com.drararix.framework.pt.api.app.domain.AppNetworkLog;
import com.drararix.framework.pt.api.dm.domain.dto.HrEmpDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(value = "applog处理接口", tags = "applog")
@FeignClient(name = "framework-pt")
public interface AppApi {

    @ApiOperation(value = "app回写log")
    @PostMapping(value = "/app/employee/logRecord.htm")
    Response<HrEmpDto> logRecord(@RequestBody AppLogRequest appLogRequest);

    /**
     * Unlike logRecord, this reply is read into a plain map rather than the Response wrapper, so
     * callers look up its fields by key.
     */
    @ApiOperation(value = "app回写异常log")
    @PostMapping(value = "/app/employee/networkLog.htm")
    Map<String,Object> networkLog(@RequestBody AppNetworkLog netWorkRequest);
}
