/*
 * Carries the filters for a sync log query: application type, a creation-date range, source index
 * type and company id. Each field is described for Swagger, and Lombok's @Data generates the
 * accessors.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class SyncLogReq extends AbstractBase {

    @ApiModelProperty(value = "应用类型")
    private String applicationType;

    @ApiModelProperty(value = "创建开始日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private LocalDate gmtCreateStart;

    @ApiModelProperty(value = "创建结束日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private LocalDate gmtCreateEnd;

    @ApiModelProperty(value = "来源索引类型")
    private String sourceType;

    @ApiModelProperty(value = "公司id")
    private String companyId;

}
