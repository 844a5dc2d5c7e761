/*
 * Declares a second Feign client for the framework-pt service, whose paths all start with
 * /aone/calSch. Its requests use the Aone-prefixed types, except for the lookup lists, which take
 * the shared BaseRequest. Its operations are a subset of those in the other CalSchApi: paging and
 * detail of main tasks, lookups, main-task state changes, and batch sub-task rerun or cancel. It
 * has no creation, priority, plan-time or progress calls. Each call is a POST with its argument as
 * the JSON body.
 */
package com.drararix.framework.pt.api.cal.api.aone;

import com.drararix.commons.pagination.Page;
import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.cal.dto.CalTaskDTO;
import com.drararix.framework.pt.api.cal.dto.MainTaskDTO;
import com.drararix.framework.pt.api.cal.dto.SelectDTO;
import com.drararix.framework.pt.api.cal.request.AoneBatchSubOpRequest;
import com.drararix.framework.pt.api.cal.request.AonePageSubTaskRequest;
import com.drararix.framework.pt.api.cal.request.AonePageTaskRequest;
import com.drararix.framework.pt.api.cal.request.AoneTaskBidRequest;
import com.drararix.framework.pt.api.cal.request.BaseRequest;
import com.drararix.shared.data.domain.bo.NameValue;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiOperationSupport;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(value = "aone-重算-任务调度", tags = "重算-任务调度")
@FeignClient(name = "framework-pt")
public interface CalSchApi {


    /**
     * Returns the same CalTaskDTO page as the non-aone pageTask, but its filters arrive in an
     * AonePageTaskRequest.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "分页查询重算任务")
    @PostMapping(value = "/aone/calSch/main/pageTask")
    Response<Page<CalTaskDTO>> pageTask(@RequestBody AonePageTaskRequest aonePageTaskRequest);


    /**
     * The status and topic lookups return SelectDTO lists from a BaseRequest, matching the
     * non-aone versions.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "主任务状态列表")
    @PostMapping(value = "/aone/calSch/main/listTaskStatus")
    Response<List<SelectDTO>> listTaskStatus(@RequestBody BaseRequest request);

    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "topic列表")
    @PostMapping(value = "/aone/calSch/main/listTopic")
    Response<List<SelectDTO>> listTopic(@RequestBody BaseRequest request);


    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "子任务状态列表")
    @PostMapping(value = "/aone/calSch/listSubTaskStatus")
    Response<List<SelectDTO>> listSubTaskStatus(@RequestBody BaseRequest request);


    /**
     * The main task is identified through an AoneTaskBidRequest, and the reply is read into
     * MainTaskDTO.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "主任务详情")
    @PostMapping(value = "/aone/calSch/main/detailTask")
    Response<MainTaskDTO> detailTask(@RequestBody AoneTaskBidRequest taskBidRequest);


    /**
     * Returns a raw Response, so the page of sub-tasks arrives untyped.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "分页查询子任务列表")
    @PostMapping(value = "/aone/calSch/sub/page")
    Response pageSubTask(@RequestBody AonePageSubTaskRequest pageSubTaskRequest);

    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "分页查询子任务列表")
    @PostMapping(value = "/aone/calSch/sub/tableHead")
    Response subTaskTableHead(@RequestBody AoneTaskBidRequest taskBidRequest);

    /**
     * batchSubReCalculate and batchSubCancel share AoneBatchSubOpRequest and differ only in path.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "批量重计算子任务")
    @PostMapping(value = "/aone/calSch/sub/batchReCalculate")
    Response batchSubReCalculate(@RequestBody AoneBatchSubOpRequest aoneBatchSubOpRequest);

    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "任务分类列表")
    @PostMapping(value = "/aone/calSch/main/listTaskType")
    Response<List<NameValue>> listTaskType(@RequestBody BaseRequest baseRequest);


    /**
     * Unlike the non-aone batchDeleteTask, this takes a single AoneTaskBidRequest, the same type
     * that deleteTask uses.
     */
    @ApiOperation(value = "批量删除主任务")
    @PostMapping(value = "/aone/calSch/main/batchDeleteTask")
    Response batchDeleteTask(@RequestBody AoneTaskBidRequest aoneTaskBidRequest);

    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "删除主任务")
    @PostMapping(value = "/aone/calSch/main/delete")
    Response deleteTask(@RequestBody AoneTaskBidRequest aoneTaskBidRequest);


    /**
     * Takes an AoneTaskBidRequest, where the non-aone version uses a dedicated ReCalRequest.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "主任务重计算")
    @PostMapping(value = "/aone/calSch/main/reCalculate")
    Response reCalculateTask(@RequestBody AoneTaskBidRequest aoneTaskBidRequest);


    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "批量重计算子任务")
    @PostMapping(value = "/aone/calSch/sub/batchCancel")
    Response batchSubCancel(@RequestBody AoneBatchSubOpRequest aoneBatchSubOpRequest);

    /**
     * Stop, start and cancel all post an AoneTaskBidRequest and return a raw Response.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "暂停主任务")
    @PostMapping(value = "/aone/calSch/main/stop")
    Response stopTask(@RequestBody AoneTaskBidRequest aoneTaskBidRequest);


    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "开启主任务")
    @PostMapping(value = "/aone/calSch/main/start")
    Response startTask(@RequestBody AoneTaskBidRequest aoneTaskBidRequest);


    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "取消主任务")
    @PostMapping(value = "/aone/calSch/main/cancel")
    Response cancelTask(@RequestBody AoneTaskBidRequest aoneTaskBidRequest);


}
