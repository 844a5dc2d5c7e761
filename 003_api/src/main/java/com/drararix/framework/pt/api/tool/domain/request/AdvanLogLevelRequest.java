/*
 * Body shared by LogLevelApi.query and batchModify, holding the search conditions and a list of
 * level changes; Lombok @Data generates its accessors, equals and hashCode.
 */
package com.drararix.framework.pt.api.tool.domain.request;

import com.drararix.framework.pt.api.tool.domain.vo.LogLevelVO;
import com.drararix.shared.search.request.MetaQuery;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 日志级别：高级搜索入参
 */
@ApiModel(value = "AdvanLogLevelRequest", description = "日志级别：高级搜索入参")
@Data
public class AdvanLogLevelRequest implements Serializable {

    @ApiModelProperty("通用组件的查询条件组")
    private List<MetaQuery> metaQueryList;

    @ApiModelProperty("待修改的日志级别信息列表")
    private List<LogLevelVO> modifyLevelList;

}
