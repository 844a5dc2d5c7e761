/*
 * Declares an OpenFeign client for the framework-pt service with two log listing calls: scheduling
 * logs and business logs. Each call sends its filter object as a POST body and receives a list
 * wrapped in Response, so callers handle both calls the same way.
 */
package com.drararix.framework.pt.api.dm;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.dm.domain.dto.BizLogNoteDto;
import com.drararix.framework.pt.api.dm.domain.dto.BizLogRecordDto;
import com.drararix.framework.pt.api.dm.domain.request.LogBizListReq;
import com.drararix.framework.pt.api.dm.domain.request.LogSchListReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @ClassName LogApi
 * @Description 日志API
 **/
@FeignClient(name = "framework-pt")
@Api(value = "LogApi|一个用来展示日志信息的API", tags = "日志信息API")
public interface LogApi {

    /**
     * Scheduling log entries come back as BizLogRecordDto items, selected by the fields of
     * LogSchListReq.
     */
    @PostMapping(value = {"/log/schList"})
    @ApiOperation(value = "排班日志信息展示列表")
    Response<List<BizLogRecordDto>> schList(@RequestBody LogSchListReq schListReq);

    /**
     * Business log entries use BizLogNoteDto, a different element type from the scheduling list.
     */
    @PostMapping(value = {"/log/businessList"})
    @ApiOperation(value = "业务日志信息展示列表")
    Response<List<BizLogNoteDto>> businessList(@RequestBody LogBizListReq bizListReq);

}
