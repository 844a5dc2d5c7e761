/*
 * Feign client for the framework-pt service that queries data-change logs: every method posts its
 * request object as a JSON body and gets back a Response wrapper. Two methods take
 * DataChangeApiRequest, two take DataChangeApiRequestPage and one takes ListEidByDateRangeRequest,
 * so one request type serves several endpoints with different filters.
 */
package com.drararix.framework.pt.api.dataChange;

import com.drararix.commons.pagination.Page;
import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.dataChange.domain.request.DataChangeApiRequest;
import com.drararix.framework.pt.api.dataChange.domain.request.DataChangeApiRequestPage;
import com.drararix.framework.pt.api.dataChange.domain.request.ListEidByDateRangeRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(value = "数据变动日志查询", tags = {"数据变动日志查询"})
@FeignClient(name = "framework-pt")
public interface DataChangeApi {

    // Time-range lookup for one object code; each log entry comes back as a String rather than a
    // map.
    @ApiOperation("根据开始、结束时间，对象code，查询时间范围内数据变动")
    @PostMapping("/listDataChangeLogByDataRange")
    Response<List<String>> listDataChangeLogByDataRange(@RequestBody DataChangeApiRequest request);

    // Same request type as the range query, but filtered by object code and data bid instead of
    // dates.
    @ApiOperation("根据对象code,数据bid,查询该数据变动记录")
    @PostMapping("/listDataChangeLogByDataBid")
    Response<List<String>> listDataChangeLogByDataBid(@RequestBody DataChangeApiRequest request);

    // Returns one Page of rows as generic maps, so the paging settings travel inside
    // DataChangeApiRequestPage.
    @ApiOperation("分页查询数据变动记录")
    @PostMapping("/listDataChangeLogByPage")
    Response<Page<Map<String, Object>>> listDataChangeLogByPage(@RequestBody DataChangeApiRequestPage request);

    // Shares the paged request type yet returns a plain list, not a Page; the Java method name
    // differs from the path getChangeLogByDataBids.
    @ApiOperation(value = "根据dataBid查询变动数据记录", notes = "根据dataBid查询变动数据记录", httpMethod = "POST")
    @PostMapping("/getChangeLogByDataBids")
    Response<List<Map<String, Object>>> getDataChangeLogByDataBids(@RequestBody DataChangeApiRequestPage request);

    // Per the operation text, only the latest change within the date range is kept for each eid.
    @ApiOperation(value = "查询日期范围内变更过的eid,取时间范围内最近的那笔", notes = "查询日期范围内变更过的eid,取时间范围内最近的那笔", httpMethod = "POST")
    @PostMapping("/listEidByDateRange")
    Response<List<Map<String, Object>>> listEidByDateRange(@RequestBody ListEidByDateRangeRequest request);
}
