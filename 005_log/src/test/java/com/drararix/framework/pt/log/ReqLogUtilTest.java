/*
 * Records request, HTTP call, Kafka send, MQ send and consumption outcomes through ReqLogUtil,
 * then reads each back from the request log topic by a random business ID.
 */
package com.drararix.framework.pt.log;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.common.log.ReqLogEvent;
import com.drararix.framework.pt.common.log.bo.UserBaseInfo;
import com.drararix.framework.pt.log.util.ReqLogUtil;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ReqLogUtilTest extends KafkaLogTestSupport {

    private JsonNode readReqLog(String bizId) {
        // Unlike the other log topics, these values are plain JSON rather than LZ4 frames, so they
        // are read directly.
        return json(read("req-biz-log-topic",
                r -> new String(r.value(), StandardCharsets.UTF_8).contains(bizId)).value());
    }

    @Test
    void recordsRequestsCallsAndConsumptions() {
        String bizId = UUID.randomUUID().toString();
        ReqLogEvent event = new ReqLogEvent(bizId, "leave");
        event.setCid(5L);
        ReqLogUtil.record(event);
        JsonNode recorded = readReqLog(bizId);
        // sendModule is the service name from the test properties.
        assertEquals("log-test", recorded.get("sendModule").asText());
        assertEquals("leave", recorded.get("bizName").asText());

        String httpBiz = UUID.randomUUID().toString();
        UserBaseInfo request = new UserBaseInfo();
        request.setCid(5L);
        ReqLogUtil.recordHttp(5L, httpBiz, null, "approve", LocalDateTime.now(),
                "http://framework-pt/notice/send", request, new Response<>(), Map.of("bizName", "leave"));
        JsonNode http = readReqLog(httpBiz);
        assertEquals("url", http.get("callMode").asText());
        assertEquals("success", http.get("respStatus").asText());
        // An empty Response counts as success, receiveModule is taken from the URL's host, and the
        // null request ID is replaced with a generated 32-character one.
        assertEquals("framework-pt", http.get("receiveModule").asText());
        assertEquals(32, http.get("reqId").asText().length());

        String kafkaBiz = UUID.randomUUID().toString();
        ReqLogUtil.recordKafka(5L, kafkaBiz, "r1", "notify", "leave-topic", "{}",
                Map.of("consumers", List.of("hr")));
        JsonNode kafka = readReqLog(kafkaBiz);
        assertEquals("kafka", kafka.get("callMode").asText());
        assertEquals("leave-topic", kafka.get("topic").asText());
        // Entries of the extra map, such as consumers, appear as top-level fields of the log.
        assertEquals("hr", kafka.get("consumers").get(0).asText());

        String mqBiz = UUID.randomUUID().toString();
        ReqLogUtil.recordMq(5L, mqBiz, "r4", "notify", "send", "leave-exchange", "approved", "{}", Map.of(), true);
        // The final true flag of recordMq is stored as supportIdempotent 1.
        assertEquals(1, readReqLog(mqBiz).get("supportIdempotent").asInt());

        String okBiz = UUID.randomUUID().toString();
        // The map carries cid as a string and bizEnd as a boolean, and the log holds bizEnd as 1;
        // with the flag true, both supportIdempotent and consumeRecord are expected to be set.
        ReqLogUtil.consumeSuccess(Map.of("cid", "5", "bizId", okBiz, "reqId", "r2", "bizEnd", true), true);
        JsonNode ok = readReqLog(okBiz);
        assertEquals("success", ok.get("respStatus").asText());
        assertEquals(1, ok.get("bizEnd").asInt());
        assertEquals(1, ok.get("supportIdempotent").asInt());
        assertEquals(true, ok.get("consumeRecord").asBoolean());

        String errorBiz = UUID.randomUUID().toString();
        ReqLogUtil.consumeError(5L, errorBiz, "r3", "boom", Map.of(), false);
        JsonNode error = readReqLog(errorBiz);
        assertEquals("fail", error.get("respStatus").asText());
        // consumeError stores the message as the response with status fail, and names this service
        // as the receiving module.
        assertEquals("boom", error.get("response").asText());
        assertEquals("log-test", error.get("receiveModule").asText());
    }
}
