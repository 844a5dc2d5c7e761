/*
 * Declares an OpenFeign client for the service registered as framework-pt. Feign turns each method
 * call into an HTTP POST with the request object as the body. The reply comes back wrapped in
 * Response. The Swagger annotations only document the endpoints for API listings.
 */
package com.drararix.framework.pt.api.dm;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.dm.domain.dto.HrEmpDto;
import com.drararix.framework.pt.api.dm.domain.dto.HrOrgDto;
import com.drararix.framework.pt.api.dm.domain.request.HrEmpRequest;
import com.drararix.framework.pt.api.dm.domain.request.HrOrgRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @ClassName HrEmpOrgApi
 **/
@FeignClient(name = "framework-pt")
@Api(value = "人事员工组织获取",tags = {"人事员工组织"})
public interface HrEmpOrgApi {

    // Posts the HrEmpRequest to /hr/getEmpByCidAndEid and, per its label, returns one employee
    // found by cid and eid.
    @ApiOperation(value = "通过cid,eid获取员工信息")
    @PostMapping(value = "/hr/getEmpByCidAndEid")
    Response<HrEmpDto> getEmpByCidAndEid(@RequestBody HrEmpRequest hrEmpRequest);

    // Yields a single HrOrgDto, labelled as the employee's parent organization, looked up by cid
    // and eid.
    @ApiOperation(value = "通过cid,eid获取员工父组织信息")
    @PostMapping(value = "/hr/getParentOrgsByCidAndEid")
    Response<HrOrgDto> getParentOrgsByCidAndEid(@RequestBody HrOrgRequest hrOrgRequest);
}
