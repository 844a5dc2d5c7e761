/*
 * Feign client for the framework-pt token service. It issues time-limited user tokens from
 * TokenRequest data, for one user or a list at a time, and checks an issued token.
 */
package com.drararix.framework.pt.api.token;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.token.domain.TokenRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
* @Description: 根据给定的信息自动生成时效性token
*/
@FeignClient(name = "framework-pt")
@Api(value = "TokenApi|根据给定的信息自动生成时效性token", tags = {"token自动生成API"})
public interface TokenApi {
    @ApiOperation(value = "获取用户token")
    @PostMapping("/token/getUserToken")
    Response<?> getUserToken(@RequestBody TokenRequest tokenRequest);

    // Sends the whole list as one JSON array, so a single call covers several users.
    @ApiOperation(value = "批量获取用户token")
    @PostMapping("/token/batchGetUserToken")
    Response<?> batchGetUserToken(@RequestBody List<TokenRequest> tokenRequest);

    // Passes the token as the query parameter token rather than in a body.
    @ApiOperation(value = "校验用户token")
    @PostMapping("/token/checkUserToken")
    Response<?> checkUserToken(@RequestParam("token")String token);

}
