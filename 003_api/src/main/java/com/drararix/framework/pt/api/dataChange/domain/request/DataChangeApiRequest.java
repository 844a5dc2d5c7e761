/*
 * Carries the filters of an unpaged data change log query as a Lombok @Data bean; it has the same
 * filter fields as the paged request but no paging, sorting or field selection.
 */
package com.drararix.framework.pt.api.dataChange.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Api(value = "数据变动日志", tags = {"数据变动日志"})
@Data
public class DataChangeApiRequest extends AbstractBase {

    private Long paramCid;

    @ApiModelProperty("对象code")
    private List<String> objCodeList;

    @ApiModelProperty("对象分类id列表")
    private List<Long> categoryIdList;

    // Dates stay plain strings in yyyy-MM-dd form and are not parsed here.
    @ApiModelProperty("开始日期 yyyy-MM-dd")
    private String startDate;

    @ApiModelProperty("结束日期 yyyy-MM-dd")
    private String endDate;

    private List<Integer> eidList;

    private List<String> bidList;
}
