/*
 * Paged log-list query: application type, page index and size, plus an optional advanced search;
 * Lombok generates accessors, and the constraints apply only when the object is validated.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.AbstractBase;
import com.drararix.shared.search.request.SearchRequest;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;

import lombok.Data;

@Data
public class LogListReq extends AbstractBase {
    /**
     * NotEmpty rejects both null and the empty string.
     */
    @ApiModelProperty("排班，考勤，累计")
    @NotEmpty(message = "应用类型不能为空")
    private String applicationType;


    @NotNull(message = "nowPageIndex不能为空")
    private Integer nowPageIndex;

    @NotNull(message = "pageSize不能为空")
    @Positive(message = "pageSize必须大于0")
    private Integer pageSize;

    @ApiModelProperty("高级搜索")
    private SearchRequest searchRequest;
}
