/*
 * Sends business logs, stored records, notes and common logs through LogUtil and reads each back
 * from its topic by a random memo. It checks the JSON fields and the trace header, and also which
 * inputs are refused.
 */
package com.drararix.framework.pt.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drararix.framework.pt.common.log.BizLogEvent;
import com.drararix.framework.pt.common.log.bo.UserBaseInfo;
import com.drararix.framework.pt.common.log.constant.ISystemFunction;
import com.drararix.framework.pt.common.log.dto.BizLogEventDTO;
import com.drararix.framework.pt.common.log.dto.BizLogNoteEventDTO;
import com.drararix.framework.pt.log.model.CommonLogDTO;
import com.drararix.framework.pt.log.util.LogUtil;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.slf4j.MDC;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class LogUtilTest extends KafkaLogTestSupport {

    /**
     * Builds a system function with a fixed name and the given code; the code length matters,
     * since 10 digits are accepted and 9 are refused.
     */
    static ISystemFunction function(int code) {
        return new ISystemFunction() {
            @Override
            public String getName() {
                return "salary";
            }

            @Override
            public int getCode() {
                return code;
            }
        };
    }

    /**
     * Resets the MDC and the request attributes after each test, so a trace ID or request does not
     * leak into the next one.
     */
    @AfterEach
    void clear() {
        MDC.clear();
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void recordsABusinessLogToBizTopic() {
        String memo = UUID.randomUUID().toString();
        UserBaseInfo base = new UserBaseInfo();
        base.setCid(8L);
        base.setOperator("li");
        // The traceId in the MDC is expected to travel as a Kafka header on the record.
        MDC.put("traceId", "trace-1");
        LogUtil.record(BizLogEvent.code(function(1234567890)).base(base).cidAndEid(8L, 12)
                .content(Map.of("salary", 100)).originalValue("old").memo(memo).build());

        // Values are LZ4-compressed JSON; matching on the random memo skips records left by other
        // tests.
        var record = read("biz-topic", r -> new String(unLz4(r.value()), StandardCharsets.UTF_8).contains(memo));
        JsonNode json = json(unLz4(record.value()));
        assertEquals("1234567890", json.get("code").asText());
        // serviceName comes from the spring.application.name set in the test base.
        assertEquals("log-test", json.get("serviceName").asText());
        // The content map is stored as a JSON string, not as a nested object.
        assertEquals("{\"salary\":100}", json.get("content").asText());
        assertEquals("old", json.get("originalValue").asText());
        assertEquals("li", json.get("base").get("operator").asText());
        assertEquals(12, json.get("eid").asInt());
        assertEquals("trace-1", new String(record.headers().lastHeader("traceId").value(), StandardCharsets.UTF_8));
    }

    @Test
    void refusesAFunctionCodeOfAnotherLength() {
        // A 9-digit code throws IllegalStateException and a null code throws
        // IllegalArgumentException; a 5-digit DTO code is refused in the same way as the short
        // one.
        assertThrows(IllegalStateException.class, () -> LogUtil.record(BizLogEvent.code(function(123456789)).build()));
        assertThrows(IllegalArgumentException.class, () -> LogUtil.record(BizLogEvent.code(null).build()));
        assertThrows(IllegalStateException.class,
                () -> LogUtil.store(new BizLogEventDTO.Builder().code("12345").build()));
    }

    @Test
    void storesNotesAndLogsToTheirTopics() {
        String memo = UUID.randomUUID().toString();
        LogUtil.store(new BizLogEventDTO.Builder().code("1000000001").cid(3L).memo(memo).build());
        JsonNode stored = json(unLz4(read("biz-record-topic",
                r -> new String(unLz4(r.value()), StandardCharsets.UTF_8).contains(memo)).value()));
        assertEquals("1000000001", stored.get("code").asText());
        assertEquals(3, stored.get("cid").asInt());
        assertEquals("log-test", stored.get("serviceName").asText());
        // store fills in the creation time even though the builder never set it.
        assertFalse(stored.get("gmtCreate").isNull());

        MockHttpServletRequest request = new MockHttpServletRequest();
        // The client IP is expected to be the first entry of the forwarded-for list, not the last
        // proxy.
        request.addHeader("x-forwarded-for", "192.0.2.7, 198.51.100.1");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        LogUtil.note(BizLogNoteEventDTO.code().memo(memo).operator("li").build());
        JsonNode note = json(unLz4(read("biz-note-topic",
                r -> new String(unLz4(r.value()), StandardCharsets.UTF_8).contains(memo)).value()));
        assertEquals("192.0.2.7", note.get("clientIp").asText());
        assertEquals("li", note.get("operator").asText());

        CommonLogDTO dto = new CommonLogDTO();
        dto.setLogType("login");
        dto.setInfo(Map.of("memo", memo));
        // A common log of type login goes to common_log_topic, with its info kept as a nested
        // object.
        LogUtil.log(dto);
        JsonNode log = json(unLz4(read("common_log_topic",
                r -> new String(unLz4(r.value()), StandardCharsets.UTF_8).contains(memo)).value()));
        assertEquals("login", log.get("logType").asText());
        assertEquals(memo, log.get("info").get("memo").asText());
    }

    @Test
    void refusesIncompleteLogs() {
        CommonLogDTO dto = new CommonLogDTO();
        dto.setInfo("x");
        // A missing info or log type, and a null note, each throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> LogUtil.log(dto));
        dto.setLogType("login");
        dto.setInfo(null);
        assertThrows(IllegalArgumentException.class, () -> LogUtil.log(dto));
        assertThrows(IllegalArgumentException.class, () -> LogUtil.note(null));
    }
}
