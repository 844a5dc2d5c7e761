/*
 * Paged note-list query with an optional advanced search; Lombok supplies accessors.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.AbstractBase;
import com.drararix.shared.search.request.SearchRequest;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;

import lombok.Data;

@Data
public class NoteListReq extends AbstractBase {
    @ApiModelProperty("高级搜索")
    private SearchRequest searchRequest;
    /**
     * The annotations enforce only presence; the message states that pages start from 1.
     */
    @NotNull(message = "nowPageIndex不能为空,从1开始")
    private Integer nowPageIndex;
    /**
     * Zero or negative sizes fail Positive.
     */
    @NotNull(message = "pageSize不能为空")
    @Positive(message = "pageSize必须大于0,小于10000")
    private Integer pageSize;

}
