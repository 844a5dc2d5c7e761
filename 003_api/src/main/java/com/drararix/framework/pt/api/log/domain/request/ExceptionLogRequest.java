/*
 * Carries filter criteria for querying exception log entries, on top of the shared query base it
 * extends. Swagger annotations describe each field, including the coded type and status values and
 * a start and end time window.
 */
package com.drararix.framework.pt.api.log.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class ExceptionLogRequest extends AbstractQuery {

    @ApiModelProperty("日志序号")
    private Long logId;

    @ApiModelProperty("日志类型[0:微服务异常；1:全局异常]")
    private Integer type;

    @ApiModelProperty("微服务名称")
    private String serviceName;

    @ApiModelProperty("被调微服务名称")
    private String beServiceName;

    @ApiModelProperty("请求地址")
    private String url;

    @ApiModelProperty("错误码")
    private String code;

    @ApiModelProperty("错误提示")
    private String msg;

    @ApiModelProperty("错误明细")
    private String errorInfo;

    /**
     * The class does not check that startTime comes before endTime.
     */
    @ApiModelProperty("查询开始日期")
    private LocalDateTime startTime;

    @ApiModelProperty("查询结束日期")
    private LocalDateTime endTime;

    @ApiModelProperty("traceId")
    private String traceId;

    @ApiModelProperty("request参数")
    private String request;

    @ApiModelProperty("返回数据")
    private String data;

    @ApiModelProperty("日志状态[0:未处理；1：处理中；2：处理完成；3：拒绝处理]")
    private Integer status;

    @ApiModelProperty("责任人,eid")
    private Integer owner;


}
