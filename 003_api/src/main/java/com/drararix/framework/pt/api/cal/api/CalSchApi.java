/*
 * Declares a Feign client for the framework-pt service that manages recalculation tasks. It covers
 * lookup lists for filters, paging main tasks and their sub-tasks, and changing a main task's
 * state, priority or planned time. It also reruns or cancels sub-tasks in batches and creates
 * tasks. Spring generates the implementation, and each call is an HTTP POST whose argument is
 * serialized as the JSON body, with the reply read into the declared return type. Most main-task
 * operations take a TaskBidRequest, while the sub-task batch operations take a BatchSubOpRequest.
 */
package com.drararix.framework.pt.api.cal.api;

import com.drararix.commons.pagination.Page;
import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.cal.dto.CalResultDTO;
import com.drararix.framework.pt.api.cal.dto.CalTaskDTO;
import com.drararix.framework.pt.api.cal.dto.CalcuItemDTO;
import com.drararix.framework.pt.api.cal.dto.MainTaskDTO;
import com.drararix.framework.pt.api.cal.dto.SelectDTO;
import com.drararix.framework.pt.api.cal.request.BaseRequest;
import com.drararix.framework.pt.api.cal.request.BatchSubOpRequest;
import com.drararix.framework.pt.api.cal.request.BatchTaskBidRequest;
import com.drararix.framework.pt.api.cal.request.CreateCalculateTask4EmployeeRequest;
import com.drararix.framework.pt.api.cal.request.CreateCalculateTaskRequest;
import com.drararix.framework.pt.api.cal.request.CreateTaskRequest;
import com.drararix.framework.pt.api.cal.request.PageSubTaskRequest;
import com.drararix.framework.pt.api.cal.request.PageTaskRequest;
import com.drararix.framework.pt.api.cal.request.ReCalRequest;
import com.drararix.framework.pt.api.cal.request.TaskBidRequest;
import com.drararix.framework.pt.api.cal.request.UpdateGmtPlanRequest;
import com.drararix.shared.data.domain.bo.NameValue;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiOperationSupport;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 调度服务
 */
@Api(value = "aone重算-任务调度", tags = "重算-任务调度")
@FeignClient(name = "framework-pt")
public interface CalSchApi {

    /**
     * Returns a raw Response, so any payload arrives untyped and callers can rely only on the
     * wrapper's own fields.
     */
    @ApiOperation(value = "更新任务优先级")
    @PostMapping(value = "/calSch/main/updateTaskLevel")
    Response updateTaskLevel(@RequestBody TaskBidRequest calSchTaskBidRequest);


    /**
     * Takes only the shared BaseRequest, as do the other lookup lists in this interface, and
     * returns the calculation items as CalcuItemDTO entries.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "查询计算项列表")
    @PostMapping(value = "/calSch/getListItem")
    Response<List<CalcuItemDTO>> getListItem(@RequestBody BaseRequest request);

    /**
     * Filters and page position travel in PageTaskRequest, and the reply wraps one Page of
     * CalTaskDTO rows.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "分页查询重算任务")
    @PostMapping(value = "/calSch/main/pageTask")
    Response<Page<CalTaskDTO>> pageTask(@RequestBody PageTaskRequest pageTaskRequest);


    /**
     * This lookup and the two after it share one shape: a BaseRequest in and a list of SelectDTO
     * out.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "主任务状态列表")
    @PostMapping(value = "/calSch/main/listTaskStatus")
    Response<List<SelectDTO>> listTaskStatus(@RequestBody BaseRequest request);


    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "topic列表")
    @PostMapping(value = "/calSch/main/listTopic")
    Response<List<SelectDTO>> listTopic(@RequestBody BaseRequest request);


    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "子任务状态列表")
    @PostMapping(value = "/calSch/listSubTaskStatus")
    Response<List<SelectDTO>> listSubTaskStatus(@RequestBody BaseRequest request);


    /**
     * Uses its own UpdateGmtPlanRequest rather than TaskBidRequest, and, like the other state
     * changes here, returns a raw Response.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "修改计划执行时间")
    @PostMapping(value = "/calSch/main/updateGmtPlan")
    Response updateGmtPlan(@RequestBody UpdateGmtPlanRequest updateGmtPlanRequest);


    /**
     * deleteTask takes one TaskBidRequest, while batchDeleteTask below takes a BatchTaskBidRequest
     * instead, and both are sent as a single POST.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "删除主任务")
    @PostMapping(value = "/calSch/main/delete")
    Response deleteTask(@RequestBody TaskBidRequest taskBidRequest);

    @ApiOperation(value = "批量删除主任务")
    @PostMapping(value = "/calSch/main/batchDeleteTask")
    Response batchDeleteTask(@RequestBody BatchTaskBidRequest batchTaskBidRequest);

    /**
     * Stop, start and cancel all take the same TaskBidRequest and differ only in the path they
     * post to.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "暂停主任务")
    @PostMapping(value = "/calSch/main/stop")
    Response stopTask(@RequestBody TaskBidRequest taskBidRequest);


    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "开启主任务")
    @PostMapping(value = "/calSch/main/start")
    Response startTask(@RequestBody TaskBidRequest taskBidRequest);


    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "取消主任务")
    @PostMapping(value = "/calSch/main/cancel")
    Response cancelTask(@RequestBody TaskBidRequest taskBidRequest);


    /**
     * Takes a ReCalRequest, not the TaskBidRequest that the other main-task state changes use.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "主任务重计算")
    @PostMapping(value = "/calSch/main/reCalculate")
    Response reCalculateTask(@RequestBody ReCalRequest taskBidRequest);


    /**
     * One of the few main-task calls with a typed payload: the reply is read into MainTaskDTO.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "主任务详情")
    @PostMapping(value = "/calSch/main/detailTask")
    Response<MainTaskDTO> detailTask(@RequestBody TaskBidRequest taskBidRequest);


    /**
     * Returns a raw Response even though it pages, so the page's shape is not checked at compile
     * time. subTaskTableHead below is fetched per main task with a TaskBidRequest.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "分页查询子任务列表")
    @PostMapping(value = "/calSch/sub/page")
    Response pageSubTask(@RequestBody PageSubTaskRequest pageSubTaskRequest);

    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "分页查询子任务列表")
    @PostMapping(value = "/calSch/sub/tableHead")
    Response subTaskTableHead(@RequestBody TaskBidRequest taskBidRequest);

    /**
     * batchSubReCalculate and batchSubCancel both take a BatchSubOpRequest, and only their paths
     * tell them apart.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "批量重计算子任务")
    @PostMapping(value = "/calSch/sub/batchReCalculate")
    Response batchSubReCalculate(@RequestBody BatchSubOpRequest batchSubOpRequest);

    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "批量重计算子任务")
    @PostMapping(value = "/calSch/sub/batchCancel")
    Response batchSubCancel(@RequestBody BatchSubOpRequest batchSubOpRequest);

    /**
     * Returns NameValue pairs rather than the SelectDTO entries used by the other lookups.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "任务分类列表")
    @PostMapping(value = "/calSch/main/listTaskType")
    Response<List<NameValue>> listTaskType(@RequestBody BaseRequest baseRequest);

    /**
     * Each of the three creation endpoints takes a different request type, and all of them return
     * Response<String>.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "创建重算任务")
    @PostMapping(value = "/calSch/createTask")
    Response<String> createTask(@RequestBody CreateTaskRequest createTaskRequest);

    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "创建重算任务-非员工")
    @PostMapping(value = "/calSch/createCalculateTask")
    Response<String> createCalculateTask(@RequestBody CreateCalculateTaskRequest createCalculateTaskRequest);

    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "创建重算任务-员工")
    @PostMapping(value = "/calSch/createCalculateTask4Employee")
    Response<String> createCalculateTask4Employee(@RequestBody CreateCalculateTask4EmployeeRequest createCalculateTask4EmployeeRequest);

    /**
     * Takes the same TaskBidRequest as the main-task operations, and the reply is read into
     * CalResultDTO.
     */
    @ApiOperationSupport(order = 1, author = "张三")
    @ApiOperation(value = "根据taskbid查询任务状态及进度")
    @PostMapping(value = "/calSch/queryTaskProcess")
    Response<CalResultDTO> queryTaskProcess(@RequestBody TaskBidRequest taskBidRequest);

}
