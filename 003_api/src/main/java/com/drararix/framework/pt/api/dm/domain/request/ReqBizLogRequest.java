/*
 * Carries the optional filter criteria for a DM push log query as a mutable bean. Lombok @Data
 * generates the accessors, equals, hashCode and toString. The Swagger annotations describe each
 * field for the API docs and order them by their position values.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * DM推送日志 请求信息Request
 *
 */
@Data
public class ReqBizLogRequest extends AbstractQuery {


    /**
     * Position 5 puts this field first in the docs; its description says that leaving it unset
     * uses the logged-in user's company id instead.
     */
    @ApiModelProperty(value = "目标公司cid，不传取登录用户cid", position = 5)
    private Long targetCid;

    @ApiModelProperty(value = "ID", position = 10)
    private Long id;

    @ApiModelProperty(value = "bid", position = 20)
    private String bid;

    @ApiModelProperty(value = "traceId", position = 30)
    private String traceId;

    @ApiModelProperty(value = "业务id", position = 40)
    private String bizId;

    /**
     * The list form of the single bizId field above.
     */
    @ApiModelProperty(value = "业务id列表", position = 41)
    private List<String> bizIds;

    /**
     * Expected as a six-digit year-then-month string, but as a plain String nothing here checks
     * that format.
     */
    @ApiModelProperty(value = "查询月份yyyyMM", position = 50)
    private String qryMonth;

    /**
     * LocalDateTime holds no zone or offset, so this pair and the later start/end pairs are plain
     * wall-clock values.
     */
    @ApiModelProperty(value = "查询开始时间", position = 60)
    private LocalDateTime startTime;

    @ApiModelProperty(value = "查询结束时间", position = 70)
    private LocalDateTime endTime;

    @ApiModelProperty(value = "请求url", position = 80)
    private String bizName;

    @ApiModelProperty(value = "业务状态，success:业务成功，fail:失败", position = 90)
    private String bizStatus;

    /**
     * Expected to match one of the four listed codes, but nothing here restricts the value.
     */
    @ApiModelProperty(value = "处理状态，need_not_process:无需处理，waiting:待处理，process_success:处理成功，process_failed:处理失败", position = 100)
    private String processStatus;

    @ApiModelProperty(value = "请求时间", position = 110)
    private LocalDateTime reqStartTime;

    /**
     * An Integer rather than an int, so it can stay null when not set; its description treats 1 as
     * ended and any other value as not ended.
     */
    @ApiModelProperty(value = "业务是否结束，1:业务结束,其他:业务未结束", position = 120)
    private Integer bizEnd;

    @ApiModelProperty(value = "申请人", position = 130)
    private String applicantName;

    @ApiModelProperty(value = "业务描述", position = 140)
    private String summary;

    @ApiModelProperty(value = "表单分类id", position = 145)
    private Long categoryId;

    @ApiModelProperty(value = "修改时间区间--开始时间", position = 150)
    private LocalDateTime gmtModifiedStart;

    @ApiModelProperty(value = "修改时间区间--结束回见", position = 160)
    private LocalDateTime gmtModifiedEnd;

    @ApiModelProperty(value = "表名", position = 170)
    private String tableName;

    @ApiModelProperty(value = "最后重发开始时间", position = 180)
    private LocalDateTime lastResendTimeStart;

    @ApiModelProperty(value = "最后重发结束时间", position = 190)
    private LocalDateTime lastResendTimeEnd;


}
