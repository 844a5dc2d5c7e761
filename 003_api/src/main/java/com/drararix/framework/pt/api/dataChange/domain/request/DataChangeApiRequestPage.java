/*
 * Carries a paged data change log query: the shared filters plus one dataBid, the fields to
 * select, a view bid, sort orders and the page position, with accessors generated by Lombok @Data.
 */
package com.drararix.framework.pt.api.dataChange.domain.request;

import com.drararix.commons.core.base.AbstractBase;
import com.drararix.framework.pt.api.log.domain.vo.OrderbyDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.Min;

@Api(value = "数据变动日志", tags = {"数据变动日志"})
@Data
public class DataChangeApiRequestPage extends AbstractBase {

    @ApiModelProperty("公司cid")
    private Long paramCid;

    @ApiModelProperty("对象code")
    private List<String> objCodeList;

    @ApiModelProperty("对象分类id列表")
    private List<Long> categoryIdList;

    @ApiModelProperty("开始日期 yyyy-MM-dd")
    private String startDate;

    @ApiModelProperty("结束日期 yyyy-MM-dd")
    private String endDate;

    @ApiModelProperty("eid")
    private List<Integer> eidList;

    @ApiModelProperty("dataBids")
    private List<String> bidList;

    @ApiModelProperty("dataBid")
    private String dataBid;

    @ApiModelProperty("要查询的字段")
    private List<String> selectFields;

    @ApiModelProperty("窗体bid")
    private String viewBid;


    // 排序
    @ApiModelProperty("排序")
    private List<OrderbyDTO> orderbyList;

    // Pages count from 1, not 0, and the @Min check only runs when the caller validates the bean,
    // for example with @Valid.
    @ApiModelProperty(value = "页码,默认从第1页开始计数", example = "1")
    @Min(value = 1, message = "最小值为1")
    private int pageIndex = 1;

    // Defaults to 30 when the client omits it, and carries no @Min bound of its own.
    @ApiModelProperty(value = "每页记录数,默认:30条", example = "30")
    private int pageSize = 30;
}
