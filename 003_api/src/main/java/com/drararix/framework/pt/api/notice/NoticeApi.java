/*
 * Feign client that asks the framework-pt service to send a notice described by a NoticeSendReq.
 */
package com.drararix.framework.pt.api.notice;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.notice.request.NoticeSendReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "framework-pt")
@Api(value = "NoticeApi|通知平台API",tags = "通知平台API")
public interface NoticeApi {

    /**
     * Posts the request as JSON, and the Boolean inside the Response carries the outcome of the
     * send.
     */
    @PostMapping("/notice/send")
    @ApiOperation(value = "通知发送")
    Response<Boolean> send(@RequestBody NoticeSendReq request);

}
