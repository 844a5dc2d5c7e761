/*
 * Builds one request-log record that can describe an interface call, a workflow-platform call and
 * a message-queue send or consume. Every factory and constructor except the no-argument one stamps
 * a new 32-character reqId from a random UUID with its dashes removed, and reads traceId from the
 * SLF4J MDC of the calling thread, so it is null when no traceId is bound there. They also copy
 * the identifying fields into extMap. initStart and the create factories record reqStartTime,
 * while base and the constructors that take arguments leave it null.
 */
package com.drararix.framework.pt.common.log;

import com.drararix.commons.serializer.kryo.DefaultSerializer;
import com.drararix.commons.serializer.kryo.serializers.CompatibleFieldSerializer;
import com.drararix.framework.pt.common.log.utils.MapHelper;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Data;
import org.slf4j.MDC;

@DefaultSerializer(CompatibleFieldSerializer.class)
@Data
public class ReqLogEvent implements ILogEvent {

    private Long cid;//ID
    private String traceId;
    private String bizId;//业务ID
    private String bizName;//业务名称
    private String applicantName;//操作人员名字
    private String summary;//摘要信息
    private String parentReqId;//父请求ID
    private String reqId;//请求ID
    private String respStatus;//接口状态码
    private LocalDateTime reqStartTime;//接口请求开始时间
    private LocalDateTime reqEndTime;//接口请求结束时间
    private String reqUrl;//接口请求路径
    private String request;//接口请求值
    private String response;//接口返回
    private String wfResponse;//中台接口返回
    private String wfReqUrl;//中台接口请求路径
    private String wfRequest;//中台接口请求值
    private Integer sortOrder;//排序
    //消息队列log start
    private String callMode;//调用方式
    private String topic;//消息Topic
    private String tag;//消息Tag
    private String msg;//Topic Msg
    private String sendModule;//由哪个模块发送产生
    private String receiveModule;//由哪个模块(App)消费
    private String consumeTraceId;//消费成功的TraceId
    private Integer bizEnd;//业务节点消息
    private String stepDesc;//业务节点描述
    /**
     * Every constructor makes this non-null, and it holds copies of identity values taken at
     * creation, so later setter calls on cid, bizId or reqId do not update the map.
     */
    private Map<String, Object> extMap;//扩展字段
    private Boolean consumeRecord;//是否消费记录
    private String remark;//消息队列消费说明
    private List<String> consumers;//所有订阅消费方
    private Integer supportIdempotent;//是否支持幂等
    private byte[] serializedMsg;//序列化后的msg
    //消息队列log end
    private String wfAuditStatus;//工作流节点状态
    private String stepKey;
    private String env;
    private String yearMonth;

    /**
     * The cid, bizName and bizId arguments are stored as given, null included, both as fields and
     * as extMap entries. reqId is generated, and applicantName, summary and parentReqId stay null.
     */
    public static ReqLogEvent initStart(Long cid, String bizId, String bizName) {
        ReqLogEvent reqLogEvent = new ReqLogEvent();
        reqLogEvent.setCid(cid);
        reqLogEvent.setTraceId(MDC.get("traceId"));
        reqLogEvent.setBizId(bizId);
        // replaceAll treats "-" as a regex and drops all four dashes, so
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        reqLogEvent.setReqId(UUID.randomUUID().toString().replaceAll("-", ""));
        reqLogEvent.setBizName(bizName);
        reqLogEvent.setReqStartTime(LocalDateTime.now());
        // Replaces the empty map made by the no-argument constructor, so the map holds only these
        // four keys.
        Map<String, Object> extMap = new HashMap<>();
        extMap.put("cid", cid);
        extMap.put("bizName", bizName);
        extMap.put("bizId", bizId);
        extMap.put("reqId", reqLogEvent.getReqId());
        reqLogEvent.setExtMap(extMap);
        return reqLogEvent;
    }

    /**
     * base must be non-null or the first getter throws. Business identity fields and parentReqId
     * are copied from base. traceId comes from the current thread rather than from base, and reqId
     * is always new.
     */
    public static ReqLogEvent create(ReqLogEvent base) {
        ReqLogEvent reqLogEvent = new ReqLogEvent();
        reqLogEvent.setCid(base.getCid());
        reqLogEvent.setTraceId(MDC.get("traceId"));
        reqLogEvent.setBizId(base.getBizId());
        reqLogEvent.setReqId(UUID.randomUUID().toString().replaceAll("-", ""));
        reqLogEvent.setBizName(base.getBizName());
        reqLogEvent.setReqStartTime(LocalDateTime.now());
        reqLogEvent.setApplicantName(base.getApplicantName());
        reqLogEvent.setSummary(base.getSummary());
        reqLogEvent.setWfAuditStatus(base.getWfAuditStatus());
        // The parent link copies base's own parentReqId, not base's reqId.
        reqLogEvent.setParentReqId(base.getParentReqId());
        //extMap 字段
        Map<String, Object> extMap = new HashMap<>();
        extMap.put("cid", base.getCid());
        extMap.put("bizName", base.getBizName());
        extMap.put("bizId", base.getBizId());
        extMap.put("reqId", reqLogEvent.getReqId());
        extMap.put("applicantName", base.getApplicantName());
        extMap.put("summary", base.getSummary());
        extMap.put("wfAuditStatus", base.getWfAuditStatus());
        extMap.put("parentReqId", base.getParentReqId());
        reqLogEvent.setExtMap(extMap);
        return reqLogEvent;
    }

    /**
     * Fields are read through MapHelper first, and extMap is then filled from those fields, so the
     * map holds the same values the fields ended up with.
     */
    public static ReqLogEvent create(Map<String, Object> base) {
        ReqLogEvent reqLogEvent = new ReqLogEvent();
        reqLogEvent.setTraceId(MDC.get("traceId"));
        reqLogEvent.setCid(MapHelper.getLong(base, "cid"));
        reqLogEvent.setBizId(MapHelper.get(base, "bizId"));
        reqLogEvent.setReqId(UUID.randomUUID().toString().replaceAll("-", ""));
        reqLogEvent.setBizName(MapHelper.get(base, "bizName"));
        reqLogEvent.setApplicantName(MapHelper.get(base, "applicantName"));
        reqLogEvent.setSummary(MapHelper.get(base, "summary"));
        reqLogEvent.setReqStartTime(LocalDateTime.now());
        reqLogEvent.setWfAuditStatus(MapHelper.get(base, "wfAuditStatus"));
        reqLogEvent.setParentReqId(MapHelper.get(base, "parentReqId"));
        //extMap 字段
        Map<String, Object> extMap = new HashMap<>();
        extMap.put("cid", reqLogEvent.getCid());
        extMap.put("bizName", reqLogEvent.getBizName());
        extMap.put("bizId", reqLogEvent.getBizId());
        extMap.put("reqId", reqLogEvent.getReqId());
        extMap.put("applicantName", reqLogEvent.getApplicantName());
        extMap.put("summary", reqLogEvent.getSummary());
        extMap.put("wfAuditStatus", reqLogEvent.getWfAuditStatus());
        extMap.put("parentReqId", reqLogEvent.getParentReqId());
        reqLogEvent.setExtMap(extMap);
        return reqLogEvent;
    }

    /**
     * Goes through the one-argument constructor, so extMap holds only bizName and reqId, and cid
     * and bizId stay null.
     */
    public static ReqLogEvent create(String bizName) {
        ReqLogEvent reqLogEvent = new ReqLogEvent(bizName);
        reqLogEvent.setReqStartTime(LocalDateTime.now());
        return reqLogEvent;
    }

    /**
     * Unlike the create factories, this sets no reqStartTime, so callers must set it themselves if
     * they need it.
     */
    public static ReqLogEvent base(String bizId, String bizName) {
        return new ReqLogEvent(bizId, bizName);
    }

    /**
     * Used directly by initStart and both copying create factories. It leaves traceId and reqId
     * null and only guarantees a non-null extMap.
     */
    public ReqLogEvent() {
        extMap = new HashMap<>();
    }

    public ReqLogEvent(String bizName) {
        this.traceId = MDC.get("traceId");
        this.reqId = UUID.randomUUID().toString().replaceAll("-", "");
        this.bizName = bizName;
        this.extMap = new HashMap<>();
        this.extMap.put("bizName", bizName);
        this.extMap.put("reqId", reqId);
    }

    public ReqLogEvent(String bizId, String bizName) {
        this.traceId = MDC.get("traceId");
        this.bizId = bizId;
        this.reqId = UUID.randomUUID().toString().replaceAll("-", "");
        this.bizName = bizName;
        this.extMap = new HashMap<>();
        this.extMap.put("bizName", this.bizName);
        this.extMap.put("bizId", bizId);
        this.extMap.put("reqId", reqId);
    }

    /**
     * Uses the caller's reqId as given instead of generating one. extMap receives bizName and
     * reqId, while bizId is set only as a field.
     */
    public ReqLogEvent(String bizId, String reqId, String bizName) {
        this.traceId = MDC.get("traceId");
        this.bizId = bizId;
        this.reqId = reqId;
        this.bizName = bizName;
        this.extMap = new HashMap<>();
        this.extMap.put("bizName", bizName);
        this.extMap.put("reqId", reqId);
    }
}
