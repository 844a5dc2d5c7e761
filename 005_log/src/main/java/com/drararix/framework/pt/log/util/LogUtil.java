/*
 * Static entry points that turn four kinds of log objects into compressed Kafka messages, one
 * fixed topic per method. Each method validates its argument and, except log, fills in the service
 * name from spring.application.name, the traceId from the MDC and timestamps on the caller's own
 * object. It then serializes the object to JSON, encodes it as UTF-8, LZ4-compresses it and sends
 * it with a header carrying the same traceId. The Spring lookups need a started application
 * context. Assertion failures reach the caller, while failures inside record, store and note are
 * only logged.
 */
package com.drararix.framework.pt.log.util;

import com.drararix.commons.core.header.WtHeader;
import com.drararix.commons.core.util.SpringContextUtil;
import com.drararix.commons.kafka.util.KafkaProducerUtil;
import com.drararix.commons.lang.Argument;
import com.drararix.commons.serializer.lz4.Lz4Util;
import com.drararix.commons.util.JsonUtil;
import com.drararix.framework.pt.common.log.BizLogEvent;
import com.drararix.framework.pt.common.log.bo.UserBaseInfo;
import com.drararix.framework.pt.common.log.constant.ISystemFunction;
import com.drararix.framework.pt.common.log.dto.BizLogEventDTO;
import com.drararix.framework.pt.common.log.dto.BizLogNoteEventDTO;
import com.drararix.framework.pt.log.config.async.AsyncLogger;
import com.drararix.framework.pt.log.model.CommonLogDTO;

import java.io.UnsupportedEncodingException;
import java.time.LocalDateTime;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.core.env.Environment;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 将操作日志和业务日志压缩后发送到kafka
 *
 * @see #note(BizLogNoteEventDTO) 通用操作日志
 * @see #record(BizLogEvent) 记录业务操作日志
 * @see #store(BizLogEventDTO) 记录业务操作日志
 * @see #log(CommonLogDTO) 记录系统内日志
 * @see #setAsyncLogger(AsyncLogger)
 *
 */
public final class LogUtil {

    private static final Logger logger = LoggerFactory.getLogger(LogUtil.class);

    private static AsyncLogger asyncLogger;

    /**
     * 记录业务日志
     * 注意：CommonLogDTO和BizLogEvent的区别
     */
    public static void record(BizLogEvent bizLogEvent) {
        // These assertions run before the try block, so a null event or a missing system function
        // throws to the caller instead of being logged.
        Assert.notNull(bizLogEvent, "parameter [bizLogEvent] is not null");
        Assert.notNull(bizLogEvent.getSystemFunction(), "SystemFunciton is not null");

        // The code must render as exactly ten characters: code 1234567890 passes, while 12345
        // fails with IllegalStateException.
        Assert.state(String.valueOf(bizLogEvent.getSystemFunction().getCode()).length() == 10, "length of SystemFunciton's code isn't right ");

        try {

            // The service name is null when spring.application.name is not set.
            Environment environment = SpringContextUtil.getBean(Environment.class);
            String applicationName = environment.getProperty("spring.application.name");

            bizLogEvent.setServiceName(applicationName);
            bizLogEvent.setTraceId(MDC.get("traceId"));
            bizLogEvent.setGmtCreate(LocalDateTime.now());

            //  脱敏处理
            if (bizLogEvent.getBase() != null) {
                // Only these six fields are copied into a fresh object, so any other data on the
                // caller's base info is left out of the message.
                UserBaseInfo userBaseInfo = new UserBaseInfo();
                userBaseInfo.setCid(bizLogEvent.getBase().getCid());
                userBaseInfo.setOperatorTimeZone(bizLogEvent.getBase().getOperatorTimeZone());
                userBaseInfo.setOperator(bizLogEvent.getBase().getOperator());
                userBaseInfo.setOperatorEid(bizLogEvent.getBase().getOperatorEid());
                userBaseInfo.setOperatorLanguage(bizLogEvent.getBase().getOperatorLanguage());
                userBaseInfo.setOperatorUid(bizLogEvent.getBase().getOperatorUid());
                bizLogEvent.setBase(userBaseInfo);
            }

            ISystemFunction iSystemFunction = bizLogEvent.getSystemFunction();
            bizLogEvent.setCode(String.valueOf(iSystemFunction.getCode()));

            // The function is cleared after its code is stored as a string, so the JSON carries
            // only the code.
            bizLogEvent.setSystemFunction(null);

            // Non-string payloads are converted to JSON text, so these three fields go out as
            // strings. Strings and nulls pass through unchanged.
            if (bizLogEvent.getContent() != null && !(bizLogEvent.getContent() instanceof String)) {
                bizLogEvent.setContent(JsonUtil.toJson(bizLogEvent.getContent()));
            }

            if (bizLogEvent.getOriginalValue() != null && !(bizLogEvent.getOriginalValue() instanceof String)) {
                bizLogEvent.setOriginalValue(JsonUtil.toJson(bizLogEvent.getOriginalValue()));
            }

            if (bizLogEvent.getModifiedValue() != null && !(bizLogEvent.getModifiedValue() instanceof String)) {
                bizLogEvent.setModifiedValue(JsonUtil.toJson(bizLogEvent.getModifiedValue()));
            }

            // Serialize, encode as UTF-8, then compress: the same three steps every sender in this
            // class uses before sending.
            String str = JsonUtil.toJson(bizLogEvent);
            byte[] bytes = str.getBytes("UTF-8");
            bytes = Lz4Util.serialize(bytes);

            KafkaProducerUtil.sendMessageWithByte("biz-topic", null, bytes, WtHeader.header().traceId(MDC.get("traceId")).build());
        } catch (Exception e) {
            // Any exception after validation is logged with its stack trace and not rethrown.
            logger.error(ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Sends a general log without the Spring context and without changing the caller's object.
     * Only encoding errors are caught, so serialization or send failures reach the caller.
     */
    public static void log(CommonLogDTO dto) {
        Assert.notNull(dto, "log object can not be null!");
        Assert.isTrue(StringUtils.isNotBlank(dto.getLogType()), "log type can not be empty!");
        Assert.isTrue(dto.getInfo() != null, "log content can not be empty!");
        try {
            String str = JsonUtil.toJson(dto);
            byte[] bytes = str.getBytes("UTF-8");
            bytes = Lz4Util.serialize(bytes);
            KafkaProducerUtil.sendMessageWithByte("common_log_topic", null, bytes, WtHeader.header().traceId(MDC.get("traceId")).build());
        } catch (UnsupportedEncodingException e) {
            logger.error(ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 设置异步日志记录器
     */
    public static void setAsyncLogger(AsyncLogger asyncLogger) {
        LogUtil.asyncLogger = asyncLogger;
    }


    /**
     * 存储业务数据
     */
    public static void store(BizLogEventDTO bizLogEventDTO) {
        Assert.notNull(bizLogEventDTO, "parameter [bizLogEvent] is not null");
        // A null code throws NullPointerException here, outside the try. A code whose length is
        // not ten fails the assertion.
        Assert.state(bizLogEventDTO.getCode().length() == 10, "length of SystemFunciton's code isn't right ");
        try {
            Environment environment = SpringContextUtil.getBean(Environment.class);
            String applicationName = environment.getProperty("spring.application.name");
            bizLogEventDTO.setServiceName(applicationName);
            bizLogEventDTO.setTraceId(MDC.get("traceId"));
            // The caller's creation time is read first and restored if it was set, so now() only
            // fills in a missing time.
            LocalDateTime gmtCreate = bizLogEventDTO.getGmtCreate();
            bizLogEventDTO.setGmtCreate(LocalDateTime.now());
            if (Argument.isNotNull(gmtCreate)) {
                bizLogEventDTO.setGmtCreate(gmtCreate);
            }
            String str = JsonUtil.toJson(bizLogEventDTO);
            byte[] bytes = str.getBytes("UTF-8");
            bytes = Lz4Util.serialize(bytes);
            KafkaProducerUtil.sendMessageWithByte("biz-record-topic", null, bytes, WtHeader.header().traceId(MDC.get("traceId")).build());
        } catch (Exception e) {
            logger.error(ExceptionUtils.getStackTrace(e));
        }
    }


    /**
     * 记录操作日志，附带客户端ip
     */
    public static void note(BizLogNoteEventDTO bizLogNoteEventDTO) {
        Assert.notNull(bizLogNoteEventDTO, "parameter [bizLogNoteEventDTO] is not null");
        try {
            Environment environment = SpringContextUtil.getBean(Environment.class);
            String applicationName = environment.getProperty("spring.application.name");
            bizLogNoteEventDTO.setServiceName(applicationName);
            bizLogNoteEventDTO.setTraceId(MDC.get("traceId"));
            // Creation and modification times come from two separate now() calls and may differ
            // slightly.
            bizLogNoteEventDTO.setGmtCreate(LocalDateTime.now());
            bizLogNoteEventDTO.setGmtModified(LocalDateTime.now());
            //  获取ip地址
            ServletRequestAttributes servletRequestAttributes;
            // Request attributes exist only on a thread bound to a web request. Elsewhere the
            // client IP is left unset, and the cast assumes servlet-based attributes.
            Object object = RequestContextHolder.getRequestAttributes();
            if (Argument.isNotNull(object)) {
                servletRequestAttributes = (ServletRequestAttributes) object;
                HttpServletRequest request = servletRequestAttributes.getRequest();
                if (Argument.isNotNull(request)) {
                    bizLogNoteEventDTO.setClientIp(getClientIp(request));
                }
            }

            String str = JsonUtil.toJson(bizLogNoteEventDTO);
            byte[] bytes = str.getBytes("UTF-8");
            bytes = Lz4Util.serialize(bytes);
            KafkaProducerUtil.sendMessageWithByte("biz-note-topic", null, bytes, WtHeader.header().traceId(MDC.get("traceId")).build());
        } catch (Exception e) {
            logger.error(ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Prefers the first entry of the x-forwarded-for header, so "client, proxy1" yields "client".
     * With a blank or missing header it falls back to the request's remote address.
     */
    public static String getClientIp(HttpServletRequest request) {
        String ipStr = request.getHeader("x-forwarded-for");
        if (StringUtils.isNotBlank(ipStr)) {
            ipStr = ipStr.split(",")[0];
        } else {
            ipStr = request.getRemoteAddr();
        }
        return ipStr;
    }
}
