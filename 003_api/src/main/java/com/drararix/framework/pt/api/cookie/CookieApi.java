/*
 * Declares a Feign client bound to the framework-pt service, so callers reach a remote POST
 * endpoint through a Spring proxy instead of building HTTP requests themselves.
 */
package com.drararix.framework.pt.api.cookie;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.cookie.request.CookieGetRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "framework-pt")
@Api(value = "CookieApi|Cookie相关API", tags = {"Cookie相关API"})
public interface CookieApi {

    // Sends the CookieGetRequest as the JSON body to /cookie/getByKey; the reply wraps a map of
    // strings, described as cookie values looked up by key.
    @PostMapping("/cookie/getByKey")
    @ApiOperation(value = "根据cookie的key获取value")
    Response<Map<String, String>> getByKey(@RequestBody CookieGetRequest cookieGetRequest);
}
