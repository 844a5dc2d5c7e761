/*
 * Carries the inputs for listing eids in a time range: paramCid, start and end, and lists of dids
 * and categoryIds.
 */
package com.drararix.framework.pt.api.dataChange.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ListEidByDateRangeRequest extends AbstractBase {

    @ApiModelProperty("paramCid")
    private Long paramCid;

    /**
     * Takes a time of day as well, unlike the date-only fields of the other requests.
     */
    @ApiModelProperty("yyyy-MM-dd HH:mm:ss,开始时间")
    private String start;

    @ApiModelProperty("yyyy-MM-dd  HH:mm:ss,结束时间")
    private String end;

    @ApiModelProperty("dids")
    private List<Integer> dids;

    @ApiModelProperty("categoryIds")
    private List<Long> categoryIds;
}
