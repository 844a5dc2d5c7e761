/*
 * Feign client through which callers ask the framework-pt service for keys, sending the request as
 * a JSON POST body.
 */
package com.drararix.framework.pt.api.encrypt.domain;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.encrypt.domain.request.DecryptRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "framework-pt")
@Api(value = "EncryptApi|提供专业的多种方式加密和解密的API", tags ="加密解密API")
public interface EncryptApi {

    /**
     * The key array comes back wrapped in Response, not returned directly.
     */
    @ApiOperation(value = "获取密钥")
    @PostMapping("/data/getKeysBycid")
    Response<String[]> getKeysBycid(@RequestBody DecryptRequest request);
}
