/*
 * Builds request-log events for calls a service makes (HTTP, workflow HTTP, MQ and Kafka sends)
 * and for the outcome of consuming messages, then publishes each event as JSON to one fixed Kafka
 * topic through send. The builder methods create a fresh ReqLogEvent, stamp it with the current
 * MDC trace id, this application's name and extMap fields, and call send; record instead sends an
 * event the caller has already filled. The application name and environment are read from the
 * Spring Environment when the class is first used and kept in static fields, which the deprecated
 * builders re-read when the name is blank. Overloads that take a ReqLogEvent or only an extMap
 * unpack it and delegate to the overload with explicit arguments. Every public method except reqId
 * catches any exception, logs it with its inputs and returns normally, so a logging failure never
 * reaches the business caller.
 */
package com.drararix.framework.pt.log.util;

import com.drararix.commons.core.base.AbstractBase;
import com.drararix.commons.core.header.WtHeader;
import com.drararix.commons.core.util.SpringContextUtil;
import com.drararix.commons.kafka.util.KafkaProducerUtil;
import com.drararix.commons.util.JsonUtil;
import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.common.log.ReqLogEvent;
import com.drararix.framework.pt.common.log.utils.MapHelper;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.core.env.Environment;
import org.springframework.util.Assert;

import static com.drararix.framework.pt.common.log.constant.Constants.FALSE;
import static com.drararix.framework.pt.common.log.constant.Constants.TRUE;

/**
 * @Description 业务请求日志工具类。该工具类不参与整个业务流程，做到最小侵入。
 */
public final class ReqLogUtil {
    /**
     * Used only by the catch blocks, which log e.toString() and the inputs, so no stack trace is
     * written when an event cannot be built or sent.
     */
    private static Logger logger = LoggerFactory.getLogger(ReqLogUtil.class);
    /**
     * Holds spring.application.name, set by the static block. It becomes sendModule on
     * outgoing-call events and receiveModule on consume events. The deprecated builders re-read it
     * from the Environment whenever it is blank and write it back here; the non-deprecated ones
     * use it as it stands.
     */
    private static String applicationName = "";
    /**
     * Holds commons.environment, read once by the static block and never refreshed. Only record
     * and the non-deprecated builders copy it onto events.
     */
    private static String env = "";

    /**
     * Kafka topic every event is published to. recordMq and recordKafka have a parameter with the
     * same name that shadows this field inside them; that parameter is the business message's
     * topic stored on the event, while send has no such parameter and always uses this field.
     */
    private static final String topic = "req-biz-log-topic";

    static {
        // Runs once, on the first use of the class, so the Spring context must be able to supply
        // an Environment by then; if this block throws, class initialization fails and every later
        // call to this class fails as well.
        Environment environment = SpringContextUtil.getBean(Environment.class);
        applicationName = environment.getProperty("spring.application.name");
        env = environment.getProperty("commons.environment");
    }

    /**
     * Removes the four dashes from a random UUID string to give 32 lowercase hex characters, e.g.
     * "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567e89b12d3a456426614174000". The HTTP
     * builders use it when no request id is given, and the workflow builder uses it on every call.
     */
    public static String reqId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * 记录入口请求
     * @param event
     */
    public static void record(ReqLogEvent event) {
        try {
            // A null event makes Assert.notNull throw IllegalArgumentException; the catch below
            // logs it and nothing is sent.
            Assert.notNull(event, "parameter [event] is not null");
            // A sendModule the caller set is kept, and only a null, empty or whitespace-only one
            // is replaced by this application's name; the environment, by contrast, is always
            // overwritten.
            if (StringUtils.isBlank(event.getSendModule())) {
                event.setSendModule(applicationName);
            }
            event.setEnv(env);
            // Apart from sendModule and env the event goes out exactly as the caller filled it,
            // including whatever trace id, request id and times it already carries.
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], event:[{}]", e.toString(), event);
        }
    }

    @Deprecated
    public static void recordHttp(ReqLogEvent event, String stepDesc,
                                  String reqUrl, AbstractBase request, Response response) {
        try {
            // Unpacks cid, bizId, reqId, start time and extMap from the event and delegates to the
            // nine-argument recordHttp, which has its own catch; this outer catch only sees
            // failures while reading the event, such as a null event.
            recordHttp(event.getCid(), event.getBizId(), event.getReqId(),
                    stepDesc, event.getReqStartTime(), reqUrl, request, response, event.getExtMap());
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], event:[{}], reqUrl:[{}], request:[{}], response:{}",
                    e.toString(), event, reqUrl, request, response);
        }
    }

    /**
     * http调用记录。
     * @param cid       cid
     * @param bizId     业务id
     * @param stepDesc  步骤描述信息
     * @param reqStartTime  调用开始时间
     * @param reqUrl    请求url地址
     * @param request   请求参数对象
     * @param response  相应参数对象
     * @param extMap    扩展参数。包含bizName-业务名称；applicantName-申请人；summary-概要；parentReqId-父级请求id。
     *                  该参数为空时，会影响日志的一致性，尽量不要为空。
     */
    @Deprecated
    public static void recordHttp(Long cid, String bizId, String reqId, String stepDesc, LocalDateTime reqStartTime,
                                  String reqUrl, AbstractBase request, Response response, Map<String, Object> extMap) {
        try {
            // A new event per call, so no field carries over from an earlier call.
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setTraceId(MDC.get("traceId"));
            // A blank reqId is replaced with a generated one, so every HTTP event has a request id
            // even when the caller supplies none.
            event.setReqId(StringUtils.isBlank(reqId) ? reqId() : reqId);
            event.setBizId(bizId);
            // bizName is taken through toString, so any value type works, whereas applicantName
            // and summary below are cast and must already be Strings.
            event.setBizName(null != extMap && null != extMap.get("bizName") ? extMap.get("bizName").toString() : null);
            event.setCallMode("url");
            // Status comes only from the response object: a null response and one whose
            // isSuccess() is false both give "fail".
            if ((null != response && response.isSuccess())) {
                event.setRespStatus("success");
            } else {
                event.setRespStatus("fail");
            }
            event.setReqStartTime(reqStartTime);
            // The end time is the moment of logging, so the recorded span runs from the
            // caller-supplied start to this call.
            event.setReqEndTime(LocalDateTime.now());
            event.setReqUrl(reqUrl);
            event.setRequest(null == request ? null : JsonUtil.toJson(request));
            // Unlike request on the line above, which stays null when absent, response is passed
            // to JsonUtil even when null.
            event.setResponse(JsonUtil.toJson(response));
            event.setStepDesc(stepDesc);
            // Re-reads spring.application.name when the field is still blank, so this overload
            // picks the property up once it is present; the value is written back to the shared
            // static field.
            if (StringUtils.isBlank(applicationName)) {
                Environment environment = SpringContextUtil.getBean(Environment.class);
                applicationName = environment.getProperty("spring.application.name");
            }
            event.setSendModule(applicationName);
            if (StringUtils.isNotBlank(reqUrl)) {
                String url = reqUrl.replace("http://", "").replace("https://", "");
                int index = url.indexOf("/");
                if (index > 0) {
                    event.setReceiveModule(url.substring(0, index));
                }
            }
            // bizEnd is set only when extMap has the key; its string form is parsed
            // case-insensitively, so "true" or "TRUE" give TRUE and any other text gives FALSE.
            // Without the key the event keeps whatever default ReqLogEvent has.
            if (null != extMap && null != extMap.get("bizEnd")) {
                event.setBizEnd(Boolean.parseBoolean(extMap.get("bizEnd").toString()) ? TRUE : FALSE);
            }
            // A value that is not a String throws ClassCastException here; the catch below logs it
            // and no event is sent.
            event.setApplicantName(null != extMap && null != extMap.get("applicantName") ? (String) extMap.get("applicantName") : null);
            event.setSummary(null != extMap && null != extMap.get("summary") ? (String) extMap.get("summary") : null);
            event.setParentReqId(MapHelper.get(extMap, "parentReqId"));
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}],cid:[{}], bizId:[{}], stepDesc:[{}], reqStartTime:[{}], reqUrl:[{}], " +
                            "request:[{}], response:[{}], extMap:{}",
                    e.toString(), cid, bizId, stepDesc, reqStartTime, reqUrl, request, response, extMap);
        }
    }

    /**
     * http调用记录。
     * @param event
     * @param stepKey   步骤key
     * @param stepDesc  步骤描述信息
     * @param reqUrl    请求url地址
     * @param request   请求参数对象
     * @param response  相应参数对象
     */
    public static void recordHttp(ReqLogEvent event, String stepKey, String stepDesc,
                                  String reqUrl, AbstractBase request, Response response) {
        try {
            // Delegates to the eleven-argument recordHttp. supportIdempotent is passed as true
            // only when the event's flag equals the TRUE constant, so null or any other value
            // means false.
            recordHttp(event.getCid(), event.getBizId(), event.getReqId(), stepKey, stepDesc,
                    event.getReqStartTime(), reqUrl, request, response, event.getExtMap(),
                    TRUE.equals(event.getSupportIdempotent()));
        } catch (Exception e) {
            logger.error("recordHttp1日志记录失败，e:[{}], event:[{}],stepKey[{}],stepDesc[{}],reqUrl[{}],request[{}],response:[{}]",
                    e.toString(), event, stepKey, stepDesc, reqUrl, request, response);
        }
    }

    /**
     * http调用记录。
     * @param cid       cid
     * @param bizId     业务id
     * @param stepKey   步骤key
     * @param stepDesc  步骤描述信息
     * @param reqStartTime  调用开始时间
     * @param reqUrl    请求url地址
     * @param request   请求参数对象
     * @param response  相应参数对象
     * @param extMap    扩展参数。包含bizName-业务名称；applicantName-申请人；summary-概要；parentReqId-父级请求id。
     *                  该参数为空时，会影响日志的一致性，尽量不要为空。
     * @param supportIdempotent
     */
    public static void recordHttp(Long cid, String bizId, String reqId, String stepKey, String stepDesc, LocalDateTime reqStartTime,
                                  String reqUrl, AbstractBase request, Response response, Map<String, Object> extMap,
                                  Boolean supportIdempotent) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setTraceId(MDC.get("traceId"));
            // As in the deprecated overload, a blank reqId is replaced by a generated one.
            event.setReqId(StringUtils.isBlank(reqId) ? reqId() : reqId);
            event.setBizId(bizId);
            event.setBizName(MapHelper.get(extMap, "bizName"));
            event.setCallMode("url");
            // Same rule as before: only a non-null response reporting isSuccess() gives "success".
            if ((null != response && response.isSuccess())) {
                event.setRespStatus("success");
            } else {
                event.setRespStatus("fail");
            }
            event.setReqStartTime(reqStartTime);
            event.setReqEndTime(LocalDateTime.now());
            event.setReqUrl(reqUrl);
            // The request object is converted to JSON only when present; otherwise the field stays
            // null.
            event.setRequest(null == request ? null : JsonUtil.toJson(request));
            event.setResponse(JsonUtil.toJson(response));
            event.setStepDesc(stepDesc);
            // Uses applicationName as read at class initialization; unlike the deprecated
            // overload, this one does not re-read it when blank.
            event.setSendModule(applicationName);
            // The environment is stamped here, which the deprecated HTTP overload does not do.
            event.setEnv(env);
            if (StringUtils.isNotBlank(reqUrl)) {
                String url = reqUrl.replace("http://", "").replace("https://", "");
                int index = url.indexOf("/");
                if (index > 0) {
                    event.setReceiveModule(url.substring(0, index));
                }
            }
            // BooleanUtils.isTrue is true only for Boolean.TRUE, so a missing key, a null value or
            // false all give FALSE; unlike the deprecated overload, bizEnd is always set.
            event.setBizEnd(BooleanUtils.isTrue(MapHelper.get(extMap, "bizEnd")) ? TRUE : FALSE);
            event.setApplicantName(MapHelper.get(extMap, "applicantName"));
            event.setSummary(MapHelper.get(extMap, "summary"));
            // wfAuditStatus is carried only by the non-deprecated HTTP, MQ and Kafka builders.
            event.setWfAuditStatus(MapHelper.get(extMap, "wfAuditStatus"));
            // A null supportIdempotent counts as false, so the flag is always TRUE or FALSE, never
            // null.
            event.setSupportIdempotent(BooleanUtils.isTrue(supportIdempotent) ? TRUE : FALSE);
            event.setParentReqId(MapHelper.get(extMap, "parentReqId"));
            send(event);
        } catch (Exception e) {
            logger.error("recordHttp2日志记录失败，e:[{}], cid:[{}], bizId:[{}], reqId:[{}], stepKey:[{}], stepDesc:[{}], " +
                            "reqStartTime:[{}], reqUrl:[{}], request:[{}], response:[{}], extMap:[{}], supportIdempotent:[{}]",
                    e.toString(), cid, bizId, reqId, stepKey, stepDesc, reqStartTime, reqUrl, request, response, extMap, supportIdempotent);
        }
    }

    /**
     * http调用记录-支持携带工作流请求信息。
     * @param cid       cid
     * @param bizId     业务id
     * @param stepDesc  步骤描述信息
     * @param receiveModule
     * @param reqStartTime  调用开始时间
     * @param reqEndTime    调用结束时间
     * @param reqUrl    请求url地址
     * @param request   请求参数对象
     * @param response  相应参数对象
     * @param wfReqUrl  工作流请求url地址
     * @param wfRequest 工作流请求参数对象
     * @param wfResponse    工作流相应参数对象
     * @param respStatus    工作流相应状态-success、fail
     * @param extMap    扩展参数。包含bizName-业务名称；applicantName-申请人；summary-概要；parentReqId-父级请求id。
     *                  该参数为空时，会影响日志的一致性，尽量不要为空。
     */
    @Deprecated
    public static void recordWfHttp(Long cid, String bizId, String stepDesc, String receiveModule,
                                    LocalDateTime reqStartTime, LocalDateTime reqEndTime, String reqUrl,
                                    String request, String response, String wfReqUrl, String wfRequest,
                                    String wfResponse, String respStatus, Map<String, Object> extMap) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setTraceId(MDC.get("traceId"));
            // Unlike the HTTP builders, this one ignores any existing request id and always
            // generates a new one.
            event.setReqId(reqId());
            event.setBizId(bizId);
            event.setBizName(null != extMap && null != extMap.get("bizName") ? extMap.get("bizName").toString() : null);
            event.setCallMode("url");
            // The status comes straight from the caller instead of being derived from a response
            // object, and request, response and the workflow fields are stored as the strings
            // given, without JSON conversion.
            event.setRespStatus(respStatus);
            event.setReqStartTime(reqStartTime);
            // Both start and end times come from the caller, so the recorded span is the caller's
            // own timing.
            event.setReqEndTime(reqEndTime);
            event.setReqUrl(reqUrl);
            event.setRequest(request);
            event.setResponse(response);
            event.setWfReqUrl(wfReqUrl);
            event.setWfRequest(wfRequest);
            event.setWfResponse(wfResponse);
            event.setStepDesc(stepDesc);
            if (StringUtils.isBlank(applicationName)) {
                Environment environment = SpringContextUtil.getBean(Environment.class);
                applicationName = environment.getProperty("spring.application.name");
            }
            event.setSendModule(applicationName);
            // A blank receiveModule defaults to "workFlow"; no host is taken from reqUrl here,
            // unlike recordHttp.
            event.setReceiveModule(StringUtils.isBlank(receiveModule) ? "workFlow" : receiveModule);
            if (null != extMap && null != extMap.get("bizEnd")) {
                event.setBizEnd(Boolean.parseBoolean(extMap.get("bizEnd").toString()) ? TRUE : FALSE);
            }
            event.setApplicantName(null != extMap && null != extMap.get("applicantName") ? (String) extMap.get("applicantName") : null);
            event.setSummary(null != extMap && null != extMap.get("summary") ? (String) extMap.get("summary") : null);
            event.setParentReqId(MapHelper.get(extMap, "parentReqId"));
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], cid:[{}], bizId:[{}], stepDesc:[{}], receiveModule:[{}], " +
                            "reqStartTime:[{}], reqEndTime:[{}], reqUrl:[{}], request:[{}], response:[{}], wfReqUrl:[{}], " +
                            "wfRequest:[{}], wfResponse:[{}], respStatus:[{}], extMap:{}",
                    e.toString(), cid, bizId, stepDesc, receiveModule, reqStartTime, reqEndTime, reqUrl, request, response, wfReqUrl,
                    wfRequest, wfResponse, respStatus, extMap);
        }
    }

    /**
     * mq调用记录
     * @param event
     * @param stepDesc  步骤描述信息
     * @param topic     topic-如RabbitMQ的交换器
     * @param tag       tag-如RabbitMQ的路由key
     * @param msg       消息
     */
    @Deprecated
    public static void recordMq(ReqLogEvent event, String stepDesc, String topic, String tag, String msg) {
        try {
            // Delegates to the eight-argument deprecated recordMq; topic and tag here describe the
            // business message's destination, not the log topic.
            recordMq(event.getCid(), event.getBizId(), event.getReqId(), stepDesc, topic, tag, msg, event.getExtMap());
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], event:[{}], stepDesc:[{}], topic:[{}], tag:[{}], msg:{}",
                    e.toString(), event, stepDesc, topic, tag, msg);
        }
    }

    /**
     * mq调用记录
     * @param cid       cid
     * @param bizId     业务id
     * @param reqId     请求id
     * @param stepDesc  步骤描述信息
     * @param topic     topic-如RabbitMQ的交换器
     * @param tag       tag-如RabbitMQ的路由key
     * @param msg       消息
     * @param extMap    扩展参数。包含bizName-业务名称；consumers-消费者list；applicantName-申请人；summary-概要；parentReqId-父级请求id。
     *                  该参数为空时，会影响日志的一致性，尽量不要为空。
     *                  consumers-为null时，会触发当前业务完结
     */
    @Deprecated
    public static void recordMq(Long cid, String bizId, String reqId, String stepDesc, String topic, String tag, String msg,
                                Map<String, Object> extMap) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setTraceId(MDC.get("traceId"));
            event.setBizId(bizId);
            // reqId is stored as given, possibly null; the MQ and Kafka builders never generate
            // one.
            event.setReqId(reqId);
            event.setBizName(null != extMap && null != extMap.get("bizName") ? extMap.get("bizName").toString() : null);
            event.setStepDesc(stepDesc);
            // Same lazy re-read of the application name as in the other deprecated builders.
            if (StringUtils.isBlank(applicationName)) {
                Environment environment = SpringContextUtil.getBean(Environment.class);
                applicationName = environment.getProperty("spring.application.name");
            }
            event.setSendModule(applicationName);
            // MQ events record only the send moment as start time and set no end time or status;
            // consumeSuccess and consumeError set those on their own events for the same cid,
            // bizId and reqId.
            event.setReqStartTime(LocalDateTime.now());
            event.setCallMode("mq");
            event.setTopic(topic);
            event.setTag(tag);
            event.setMsg(msg);
            // A send never ends the business flow: bizEnd is fixed to FALSE whatever extMap holds.
            event.setBizEnd(FALSE);
            event.setApplicantName(null != extMap && null != extMap.get("applicantName") ? (String) extMap.get("applicantName") : null);
            event.setSummary(null != extMap && null != extMap.get("summary") ? (String) extMap.get("summary") : null);
            // The cast to List<String> is unchecked, so any List passes; a value that is not a
            // List throws ClassCastException, the catch logs it and nothing is sent.
            event.setConsumers(null != extMap && null != extMap.get("consumers") ? (List<String>) extMap.get("consumers") : null);
            event.setParentReqId(MapHelper.get(extMap, "parentReqId"));
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], cid:[{}], bizId:[{}], stepDesc:[{}], topic:[{}], tag:[{}], msg:[{}], extMap:{}",
                    e.toString(), cid, bizId, stepDesc, topic, tag, msg, extMap);
        }
    }

    /**
     * mq调用记录
     * @param event
     * @param stepKey   步骤key
     * @param stepDesc  步骤描述信息
     * @param topic     topic-如RabbitMQ的交换器
     * @param tag       tag-如RabbitMQ的路由key
     * @param msg       消息
     */
    public static void recordMq(ReqLogEvent event, String stepKey, String stepDesc, String topic, String tag, String msg) {
        try {
            // Delegates to the ten-argument recordMq; supportIdempotent is true only when the
            // event's flag equals TRUE.
            recordMq(event.getCid(), event.getBizId(), event.getReqId(), stepKey, stepDesc,
                    topic, tag, msg, event.getExtMap(), TRUE.equals(event.getSupportIdempotent()));
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], event:[{}], stepKey:[{}], stepDesc:[{}], topic:[{}], " +
                    "tag:[{}], msg:[{}]", e.toString(), event, stepKey, stepDesc, topic, tag, msg);
        }
    }

    /**
     * mq调用记录
     * @param cid       cid
     * @param bizId     业务id
     * @param reqId     请求id
     * @param stepKey   步骤key
     * @param stepDesc  步骤描述信息
     * @param topic     topic-如RabbitMQ的交换器
     * @param tag       tag-如RabbitMQ的路由key
     * @param msg       消息
     * @param extMap    扩展参数。包含bizName-业务名称；consumers-消费者list；applicantName-申请人；summary-概要；parentReqId-父级请求id。
     *                  该参数为空时，会影响日志的一致性，尽量不要为空。
     *                  consumers-为null时，会触发当前业务完结
     * @param supportIdempotent
     */
    public static void recordMq(Long cid, String bizId, String reqId, String stepKey, String stepDesc, String topic,
                                String tag, String msg, Map<String, Object> extMap, Boolean supportIdempotent) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setTraceId(MDC.get("traceId"));
            event.setBizId(bizId);
            // As in the deprecated overload, reqId is stored as given, without generating one.
            event.setReqId(reqId);
            event.setBizName(MapHelper.get(extMap, "bizName"));
            event.setStepDesc(stepDesc);
            // Uses applicationName from class initialization and also stamps env, which the
            // deprecated MQ overload does not.
            event.setSendModule(applicationName);
            event.setEnv(env);
            // Start time is the moment of logging; the matching end time comes from the consume
            // record.
            event.setReqStartTime(LocalDateTime.now());
            event.setCallMode("mq");
            event.setTopic(topic);
            event.setTag(tag);
            event.setMsg(msg);
            // Fixed to FALSE, as in every send-side MQ or Kafka event.
            event.setBizEnd(FALSE);
            event.setApplicantName(MapHelper.get(extMap, "applicantName"));
            event.setSummary(MapHelper.get(extMap, "summary"));
            // consumers is read through MapHelper here instead of the unchecked cast in the
            // deprecated overload.
            event.setConsumers(MapHelper.get(extMap, "consumers"));
            event.setWfAuditStatus(MapHelper.get(extMap, "wfAuditStatus"));
            event.setSupportIdempotent(BooleanUtils.isTrue(supportIdempotent) ? TRUE : FALSE);
            event.setParentReqId(MapHelper.get(extMap, "parentReqId"));
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}]，cid:[{}], bizId:[{}], stepKey:[{}], stepDesc:[{}], topic:[{}], " +
                            "tag:[{}], msg:[{}], extMap:[{}],supportIdempotent:[{}]",
                    e.toString(), cid, bizId, stepKey, stepDesc, topic, tag, msg, extMap, supportIdempotent);
        }
    }

    /**
     * kafka调用记录
     * @param event
     * @param stepDesc  步骤描述信息
     * @param topic     topic-kafka主题
     * @param msg       消息
     */
    @Deprecated
    public static void recordKafka(ReqLogEvent event, String stepDesc, String topic, String msg) {
        try {
            // Delegates to the seven-argument deprecated recordKafka, passing the business topic,
            // not the log topic.
            recordKafka(event.getCid(), event.getBizId(), event.getReqId(), stepDesc, topic, msg, event.getExtMap());
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}]，event:[{}], stepDesc:[{}], topic:[{}], msg:[{}]",
                    e.toString(), event, stepDesc, topic, msg);
        }
    }

    /**
     * kafka调用记录
     * @param cid       cid
     * @param bizId     业务id
     * @param reqId     请求id
     * @param stepDesc  步骤描述信息
     * @param topic     topic-kafka主题
     * @param msg       消息
     * @param extMap    扩展参数。包含bizName-业务名称；consumers-消费者list；applicantName-申请人；summary-概要；parentReqId-父级请求id。
     *                  该参数为空时，会影响日志的一致性，尽量不要为空。
     *                  consumers-为null时，会触发当前业务完结
     */
    @Deprecated
    public static void recordKafka(Long cid, String bizId, String reqId, String stepDesc, String topic,
                                   String msg, Map<String, Object> extMap) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setTraceId(MDC.get("traceId"));
            event.setBizId(bizId);
            event.setReqId(reqId);
            event.setBizName(null != extMap && null != extMap.get("bizName") ? extMap.get("bizName").toString() : null);
            event.setStepDesc(stepDesc);
            // Same lazy re-read of the application name as in the other deprecated builders.
            if (StringUtils.isBlank(applicationName)) {
                Environment environment = SpringContextUtil.getBean(Environment.class);
                applicationName = environment.getProperty("spring.application.name");
            }
            event.setSendModule(applicationName);
            event.setReqStartTime(LocalDateTime.now());
            // Built like the deprecated MQ event, but callMode is "kafka" and no tag is set.
            event.setCallMode("kafka");
            event.setTopic(topic);
            event.setMsg(msg);
            // A send never ends the business flow here either: bizEnd is always FALSE.
            event.setBizEnd(FALSE);
            event.setApplicantName(null != extMap && null != extMap.get("applicantName") ? (String) extMap.get("applicantName") : null);
            event.setSummary(null != extMap && null != extMap.get("summary") ? (String) extMap.get("summary") : null);
            event.setConsumers(null != extMap && null != extMap.get("consumers") ? (List<String>) extMap.get("consumers") : null);
            event.setParentReqId(MapHelper.get(extMap, "parentReqId"));
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}]，cid:[{}], bizId:[{}], stepDesc:[{}], topic:[{}], msg:[{}], extMap:[{}]",
                    e.toString(), cid, bizId, stepDesc, topic, msg, extMap);
        }
    }

    /**
     * kafka调用记录
     * @param event
     * @param stepKey   步骤key
     * @param stepDesc  步骤描述信息
     * @param topic     topic-kafka主题
     * @param msg       消息
     */
    public static void recordKafka(ReqLogEvent event, String stepKey, String stepDesc, String topic, String msg) {
        try {
            // Unlike the HTTP and MQ event overloads, this one also forwards the event's
            // serializedMsg byte array, and supportIdempotent is true only when the flag equals
            // TRUE.
            recordKafka(event.getCid(), event.getBizId(), event.getReqId(), stepKey, stepDesc, topic, msg,
                    event.getExtMap(), event.getSerializedMsg(), TRUE.equals(event.getSupportIdempotent()));
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}]，event:[{}], stepKey:[{}], stepDesc:[{}], topic:[{}], msg:[{}]",
                    e.toString(), event, stepKey, stepDesc, topic, msg);
        }
    }

    /**
     * kafka调用记录
     * @param cid       cid
     * @param bizId     业务id
     * @param reqId     请求id
     * @param stepKey   步骤key
     * @param stepDesc  步骤描述信息
     * @param topic     topic-kafka主题
     * @param msg       消息
     * @param extMap    扩展参数。包含bizName-业务名称；consumers-消费者list；applicantName-申请人；summary-概要；parentReqId-父级请求id。
     *                  该参数为空时，会影响日志的一致性，尽量不要为空。
     *                  consumers-为null时，会触发当前业务完结
     * @param supportIdempotent
     */
    public static void recordKafka(Long cid, String bizId, String reqId, String stepKey, String stepDesc, String topic,
                                   String msg, Map<String, Object> extMap, byte[] serializedMsg, Boolean supportIdempotent) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setTraceId(MDC.get("traceId"));
            event.setBizId(bizId);
            event.setReqId(reqId);
            event.setBizName(MapHelper.get(extMap, "bizName"));
            event.setStepDesc(stepDesc);
            event.setSendModule(applicationName);
            event.setEnv(env);
            // Start time is the moment of logging; no end time or status is set on a send.
            event.setReqStartTime(LocalDateTime.now());
            event.setCallMode("kafka");
            event.setTopic(topic);
            event.setMsg(msg);
            event.setBizEnd(FALSE);
            event.setApplicantName(MapHelper.get(extMap, "applicantName"));
            event.setSummary(MapHelper.get(extMap, "summary"));
            event.setConsumers(MapHelper.get(extMap, "consumers"));
            event.setWfAuditStatus(MapHelper.get(extMap, "wfAuditStatus"));
            // serializedMsg is stored next to the text msg, so one event can carry both forms of
            // the message.
            event.setSerializedMsg(serializedMsg);
            event.setSupportIdempotent(BooleanUtils.isTrue(supportIdempotent) ? TRUE : FALSE);
            event.setParentReqId(MapHelper.get(extMap, "parentReqId"));
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}]，cid:[{}], bizId:[{}], stepKey:[{}], stepDesc:[{}], topic:[{}], msg:[{}], extMap:[{}], supportIdempotent:[{}]",
                    e.toString(), cid, bizId, stepKey, stepDesc, topic, msg, extMap, supportIdempotent);
        }
    }

    /**
     * 消费成功记录。尽量使用 {@link ReqLogUtil#consumeSuccess(Map, Boolean)}
     * @param extMap    扩展参数。包含cid,bizId,reqId-业务id,请求id；applicantName-申请人；summary-概要。
     */
    @Deprecated
    public static void consumeSuccess(Map<String, Object> extMap) {
        try {
            // cid may be any type, since its string form is parsed as a Long: 42, 42L and "42" all
            // work, while "abc" throws NumberFormatException, the catch logs it and nothing is
            // sent.
            Long cid = null != extMap && null != extMap.get("cid") ? Long.valueOf(extMap.get("cid").toString()) : null;
            String bizId = null != extMap && null != extMap.get("bizId") ? extMap.get("bizId").toString() : null;
            String reqId = null != extMap && null != extMap.get("reqId") ? extMap.get("reqId").toString() : null;
            // Delegates to the four-argument deprecated consumeSuccess with the same extMap, so
            // bizEnd, applicantName and summary are read from it there.
            consumeSuccess(cid, bizId, reqId, extMap);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], extMap:[{}]", e.toString(), extMap);
        }
    }

    /**
     * 消费成功记录。尽量使用 {@link ReqLogUtil#consumeSuccess(Long, String, String, Map, Boolean)}
     * @param cid       cid
     * @param bizId     业务id
     * @param reqId     请求id
     * @param extMap    扩展参数。包含applicantName-申请人；summary-概要。
     *                  bizEnd-为true时，触发当前业务完结
     */
    @Deprecated
    public static void consumeSuccess(Long cid, String bizId, String reqId, Map<String, Object> extMap) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            // Consume records put the current MDC trace id into consumeTraceId and leave traceId
            // unset.
            event.setConsumeTraceId(MDC.get("traceId"));
            event.setBizId(bizId);
            event.setReqId(reqId);
            if (StringUtils.isBlank(applicationName)) {
                Environment environment = SpringContextUtil.getBean(Environment.class);
                applicationName = environment.getProperty("spring.application.name");
            }
            // On a consume record this service is the receiver, so its name goes into
            // receiveModule and sendModule stays unset.
            event.setReceiveModule(applicationName);
            // Only an end time is recorded; reqStartTime stays unset on consume records.
            event.setReqEndTime(LocalDateTime.now());
            event.setRespStatus("success");
            // As in the deprecated HTTP builder, bizEnd is set only when the key is present, and
            // any text other than "true" in any case gives FALSE.
            if (null != extMap && null != extMap.get("bizEnd")) {
                event.setBizEnd(Boolean.parseBoolean(extMap.get("bizEnd").toString()) ? TRUE : FALSE);
            }
            // Marks the event as the result of consuming a message rather than an outgoing call.
            event.setConsumeRecord(true);
            event.setApplicantName(null != extMap && null != extMap.get("applicantName") ? (String) extMap.get("applicantName") : null);
            event.setSummary(null != extMap && null != extMap.get("summary") ? (String) extMap.get("summary") : null);
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], cid:[{}], bizId:[{}], reqId:[{}], extMap:[{}]",
                    e.toString(), cid, bizId, reqId, extMap);
        }
    }

    /**
     * 消费成功记录
     * @param extMap    扩展参数。包含cid,bizId,reqId-业务id,请求id；applicantName-申请人；summary-概要。
     * @param supportIdempotent
     */
    public static void consumeSuccess(Map<String, Object> extMap, Boolean supportIdempotent) {
        try {
            // MapHelper.getLong takes the place of the inline Long.valueOf parsing in the
            // deprecated overload.
            Long cid = MapHelper.getLong(extMap, "cid");
            String bizId = MapHelper.get(extMap, "bizId");
            String reqId = MapHelper.get(extMap, "reqId");
            // Delegates to the five-argument consumeSuccess, passing supportIdempotent unchanged.
            consumeSuccess(cid, bizId, reqId, extMap, supportIdempotent);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], extMap:[{}], supportIdempotent:[{}]", e.toString(), extMap, supportIdempotent);
        }
    }

    /**
     * 消费成功记录
     * @param cid       cid
     * @param bizId     业务id
     * @param reqId     请求id
     * @param extMap    扩展参数。包含applicantName-申请人；summary-概要。
     *                  bizEnd-为true时，触发当前业务完结
     * @param supportIdempotent
     */
    public static void consumeSuccess(Long cid, String bizId, String reqId, Map<String, Object> extMap, Boolean supportIdempotent) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setConsumeTraceId(MDC.get("traceId"));
            event.setBizId(bizId);
            event.setReqId(reqId);
            // Uses applicationName from class initialization as receiveModule, with no re-read
            // when blank, and also stamps env.
            event.setReceiveModule(applicationName);
            event.setEnv(env);
            event.setReqEndTime(LocalDateTime.now());
            event.setRespStatus("success");
            // Always set: only Boolean.TRUE gives TRUE, so a missing key or false gives FALSE.
            event.setBizEnd(BooleanUtils.isTrue(MapHelper.get(extMap, "bizEnd")) ? TRUE : FALSE);
            event.setConsumeRecord(true);
            event.setApplicantName(MapHelper.get(extMap, "applicantName"));
            event.setSummary(MapHelper.get(extMap, "summary"));
            // A null supportIdempotent counts as false.
            event.setSupportIdempotent(BooleanUtils.isTrue(supportIdempotent) ? TRUE : FALSE);
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}], cid:[{}], bizId:[{}], reqId:[{}], extMap:[{}]",
                    e.toString(), cid, bizId, reqId, extMap);
        }
    }

    /**
     * 消费失败记录。
     * @param cid       cid
     * @param bizId     业务id
     * @param reqId     请求id
     * @param reqUrl    请求url地址
     * @param request   请求参数对象
     * @param errorMsg  错误信息
     * @param extMap    扩展参数。
     *                  包含applicantName-申请人；summary-概要。
     *                  bizEnd-为true时，触发当前业务完结。该参数为空时，会影响日志的一致性。
     */
    @Deprecated
    public static void consumeError(Long cid, String bizId, String reqId, String reqUrl,
                                    AbstractBase request, String errorMsg, Map<String, Object> extMap) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setConsumeTraceId(MDC.get("traceId"));
            event.setBizId(bizId);
            event.setReqId(reqId);
            // This deprecated failure record also keeps the URL and the JSON form of the request
            // that failed; the non-deprecated consumeError takes neither.
            event.setReqUrl(reqUrl);
            event.setRequest(null == request ? null : JsonUtil.toJson(request));
            if (StringUtils.isBlank(applicationName)) {
                Environment environment = SpringContextUtil.getBean(Environment.class);
                applicationName = environment.getProperty("spring.application.name");
            }
            event.setReceiveModule(applicationName);
            event.setReqEndTime(LocalDateTime.now());
            event.setRespStatus("fail");
            // The error text goes into the response field, with status fixed to "fail".
            event.setResponse(errorMsg);
            // bizEnd is set only when the key is present, using the same case-insensitive parse as
            // consumeSuccess.
            if (null != extMap && null != extMap.get("bizEnd")) {
                event.setBizEnd(Boolean.parseBoolean(extMap.get("bizEnd").toString()) ? TRUE : FALSE);
            }
            event.setConsumeRecord(true);
            event.setApplicantName(null != extMap && null != extMap.get("applicantName") ? (String) extMap.get("applicantName") : null);
            event.setSummary(null != extMap && null != extMap.get("summary") ? (String) extMap.get("summary") : null);
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}]，cid:[{}], bizId:[{}], reqId:[{}], reqUrl:[{}], request:[{}], errorMsg:[{}], extMap:[{}]",
                    e.toString(), cid, bizId, reqId, reqUrl, request, errorMsg, extMap);
        }
    }

    /**
     * 消费失败记录。
     * @param extMap    扩展参数。包含cid,bizId,reqId-业务id,请求id；applicantName-申请人；summary-概要。
     *                  该参数为空时，会影响日志的一致性，尽量不要为空。
     * @param reqUrl    请求url地址
     * @param request   请求参数对象
     * @param errorMsg  错误信息
     */
    @Deprecated
    public static void consumeError(Map<String, Object> extMap, String reqUrl,
                                    AbstractBase request, String errorMsg) {
        try {
            // Same parsing as the deprecated consumeSuccess: a non-numeric cid throws, the catch
            // logs it and nothing is sent.
            Long cid = null != extMap && null != extMap.get("cid") ? Long.valueOf(extMap.get("cid").toString()) : null;
            String bizId = null != extMap && null != extMap.get("bizId") ? extMap.get("bizId").toString() : null;
            String reqId = null != extMap && null != extMap.get("reqId") ? extMap.get("reqId").toString() : null;
            // Delegates to the seven-argument deprecated consumeError with the same extMap, which
            // is read again there for bizEnd, applicantName and summary.
            consumeError(cid, bizId, reqId, reqUrl, request, errorMsg, extMap);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}]，extMap:[{}], reqUrl:[{}], request:[{}], errorMsg[{}]",
                    e.toString(), extMap, reqUrl, request, errorMsg);
        }
    }

    /**
     * 消费失败记录。
     * @param extMap    扩展参数。包含cid,bizId,reqId-业务id,请求id；applicantName-申请人；summary-概要。
     *                  该参数为空时，会影响日志的一致性，尽量不要为空。
     * @param errorMsg  错误信息
     * @param supportIdempotent
     */
    public static void consumeError(Map<String, Object> extMap, String errorMsg, Boolean supportIdempotent) {
        try {
            Long cid = MapHelper.getLong(extMap, "cid");
            String bizId = MapHelper.get(extMap, "bizId");
            String reqId = MapHelper.get(extMap, "reqId");
            // Delegates to the six-argument consumeError, where errorMsg comes before extMap.
            consumeError(cid, bizId, reqId, errorMsg, extMap, supportIdempotent);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}]，extMap:[{}], errorMsg[{}], supportIdempotent:[{}]",
                    e.toString(), extMap, errorMsg, supportIdempotent);
        }
    }

    /**
     * 消费失败记录。
     * @param cid       cid
     * @param bizId     业务id
     * @param reqId     请求id
     * @param errorMsg  错误信息
     * @param extMap    扩展参数。
     *                  包含applicantName-申请人；summary-概要。
     *                  bizEnd-为true时，触发当前业务完结。该参数为空时，会影响日志的一致性。
     * @param supportIdempotent
     */
    public static void consumeError(Long cid, String bizId, String reqId, String errorMsg, Map<String, Object> extMap, Boolean supportIdempotent) {
        try {
            ReqLogEvent event = new ReqLogEvent();
            event.setCid(cid);
            event.setConsumeTraceId(MDC.get("traceId"));
            event.setBizId(bizId);
            event.setReqId(reqId);
            // Uses applicationName from class initialization as receiveModule and stamps env,
            // which the deprecated overload does not.
            event.setReceiveModule(applicationName);
            event.setEnv(env);
            event.setReqEndTime(LocalDateTime.now());
            event.setRespStatus("fail");
            // The error text goes into the response field, the same field where successful HTTP
            // events keep their response JSON.
            event.setResponse(errorMsg);
            // Always set: only Boolean.TRUE in extMap gives TRUE.
            event.setBizEnd(BooleanUtils.isTrue(MapHelper.get(extMap, "bizEnd")) ? TRUE : FALSE);
            event.setConsumeRecord(true);
            event.setApplicantName(MapHelper.get(extMap, "applicantName"));
            event.setSummary(MapHelper.get(extMap, "summary"));
            event.setSupportIdempotent(BooleanUtils.isTrue(supportIdempotent) ? TRUE : FALSE);
            send(event);
        } catch (Exception e) {
            logger.error("日志记录失败，e:[{}]，cid:[{}], bizId:[{}], reqId:[{}], errorMsg:[{}], extMap:[{}], supportIdempotent:[{}]",
                    e.toString(), cid, bizId, reqId, errorMsg, extMap, supportIdempotent);
        }
    }

    private static void send(ReqLogEvent event) {
        // Converts the whole event to JSON and passes it to KafkaProducerUtil on the fixed log
        // topic, with a header built from the MDC trace id read at this moment; for record this id
        // can differ from the event's own traceId. send has no catch of its own, so any exception
        // here reaches the calling method's catch and is logged there.
        KafkaProducerUtil.sendMessage(topic, JsonUtil.toJson(event), WtHeader.header().traceId(MDC.get("traceId")).build());
    }
}
