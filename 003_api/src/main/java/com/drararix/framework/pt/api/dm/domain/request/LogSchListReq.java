/*
 * Paged query for change logs, filtered by operand EID and DID lists and a change date range; only
 * the type and paging fields are required, and Lombok supplies accessors.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class LogSchListReq extends AbstractBase {
    private Long cid;

    /**
     * Unlike LogListReq, NotNull here still accepts an empty string.
     */
    @ApiModelProperty("排班,考勤...")
    @NotNull(message = "应用类型不能为空")
    private String applicationType;

    @ApiModelProperty("操作对象EID集合")
    private List<Integer> operandEidList;

    @ApiModelProperty("操作对象DID集合")
    private List<Integer> operandDidList;

    /**
     * The pattern governs Spring parameter binding of yyyy-MM-dd text; an unset bound stays null.
     */
    @ApiModelProperty("调整开始日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private LocalDate changeStart;

    @ApiModelProperty("调整结束日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private LocalDate changeEnd;

    @NotNull(message = "nowPageIndex不能为空")
    private Integer nowPageIndex;

    @NotNull(message = "pageSize不能为空")
    @Positive(message = "pageSize必须大于0")
    private Integer pageSize;
}
