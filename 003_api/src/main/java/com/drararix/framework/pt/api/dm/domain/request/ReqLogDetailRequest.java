/*
 * Holds the criteria for querying request-log detail records, on top of whatever AbstractQuery
 * already supplies. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 * The Swagger annotations give each field its API description and display order. No field here
 * carries a validation annotation, so any of them may be null.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class ReqLogDetailRequest extends AbstractQuery {

    /**
     * The annotation says the login user's cid applies when this is absent, but nothing in this
     * class fills in that default.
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

    @ApiModelProperty(value = "请求id", position = 50)
    private String reqId;

    @ApiModelProperty(value = "响应状态", position = 60)
    private String respStatus;

    /**
     * The annotation gives the format as six-digit year-month text. The class keeps it as a plain
     * String and never parses it.
     */
    @ApiModelProperty(value = "查询月份yyyyMM", position = 65)
    private String qryMonth;

    /**
     * The start and end times are LocalDateTime values with no zone attached.
     */
    @ApiModelProperty(value = "请求开始时间", position = 70)
    private LocalDateTime reqStartTime;

    @ApiModelProperty(value = "请求结束时间", position = 71)
    private LocalDateTime reqEndTime;

    @ApiModelProperty(value = "请求url", position = 80)
    private String reqUrl;

    @ApiModelProperty(value = "请求参数", position = 90)
    private String request;

    @ApiModelProperty(value = "响应结果", position = 100)
    private String response;

    @ApiModelProperty(value = "流程请求url", position = 105)
    private String wfReqUrl;

    @ApiModelProperty(value = "流程请求参数", position = 106)
    private String wfRequest;

    @ApiModelProperty(value = "流程响应结果", position = 107)
    private String wfResponse;

    @ApiModelProperty(value = "请求顺序", position = 110)
    private Integer sortOrder;

    @ApiModelProperty(value = "调用方式 url，mq", position = 130)
    private String callMode;

    /**
     * The annotation lists the accepted values, but the field is a free String, so other text is
     * not rejected here.
     */
    @ApiModelProperty(value = "处理状态，need_not_process:无需处理，waiting:待处理，process_success:处理成功，process_failed:处理失败", position = 150)
    private String processStatus;

    @ApiModelProperty(value = "kafka、mq的topic", position = 160)
    private String topic;

    @ApiModelProperty(value = "mq的tag", position = 170)
    private String tag;

    @ApiModelProperty(value = "消息内容", position = 171)
    private String msg;

    @ApiModelProperty(value = "发起模块", position = 180)
    private String sendModule;

    @ApiModelProperty(value = "接收处理模块", position = 190)
    private String receiveModule;

    @ApiModelProperty(value = "消费的traceId", position = 200)
    private String consumeTraceId;

    @ApiModelProperty(value = "操作描述", position = 210)
    private String stepDesc;

    /**
     * Position 200 is also used by consumeTraceId, so position alone does not decide the Swagger
     * order between the two.
     */
    @ApiModelProperty(value = "表名", position = 200)
    private String tableName;

    /**
     * Per the annotation, only the value 1 means an alert was already sent; any other value means
     * it was not.
     */
    @ApiModelProperty(value = "是否已经发出过告警,1:已经发出过告警,其他:未发过告警", position = 210)
    private Integer alerted;

    @ApiModelProperty(value = "重试次数", position = 220)
    private Integer resendCount;

    @ApiModelProperty(value = "补偿方式是否具有幂等性", position = 230)
    private Integer supportIdempotent;

    @ApiModelProperty(value = "父请求id", position = 240)
    private String parentReqId;
}
