/*
 * Publishes a business event and a request event through AsyncLogger, then finds each on the async
 * topic by a random marker and checks its key, partition and decoded fields.
 */
package com.drararix.framework.pt.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drararix.framework.pt.common.log.BizLogEvent;
import com.drararix.framework.pt.common.log.ReqLogEvent;
import com.drararix.framework.pt.common.log.async.RingBufferLogEvent;
import com.drararix.framework.pt.common.log.bo.UserBaseInfo;
import com.drararix.framework.pt.log.config.async.AsyncLogger;

import java.util.Map;
import java.util.UUID;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AsyncLoggerTest extends KafkaLogTestSupport {

    @Autowired
    private AsyncLogger asyncLogger;

    private static RingBufferLogEvent ringEvent(ConsumerRecord<byte[], byte[]> record) {
        // Record values are LZ4 frames wrapping a Kryo-serialized ring buffer event, so both
        // layers are undone.
        return (RingBufferLogEvent) unKryo(unLz4(record.value()));
    }

    @Test
    void publishesThroughTheRingBufferToKafka() {
        String memo = UUID.randomUUID().toString();
        UserBaseInfo base = new UserBaseInfo();
        base.setOperator("li");
        asyncLogger.publish(BizLogEvent.code(LogUtilTest.function(1234567890)).base(base)
                .content(Map.of("days", 3)).memo(memo).build());

        ConsumerRecord<byte[], byte[]> record = read("async-log-topic", r -> r.key() != null
                && ringEvent(r).getLogEvent() instanceof BizLogEvent
                && memo.equals(((BizLogEvent) ringEvent(r).getLogEvent()).getMemo()));
        // The key is the function code serialized with Kryo, while the request event below is sent
        // with no key.
        assertEquals("1234567890", unKryo(record.key()));
        // The topic is configured with two partitions, so any valid partition is 0 or 1.
        assertTrue(record.partition() < 2);
        BizLogEvent event = (BizLogEvent) ringEvent(record).getLogEvent();
        assertEquals("1234567890", event.getCode());
        // Only the function's code is carried over, not the system function object, and the
        // content map arrives as a JSON string.
        assertNull(event.getSystemFunction());
        assertEquals("{\"days\":3}", event.getContent());
        assertEquals("li", event.getBase().getOperator());

        String bizId = UUID.randomUUID().toString();
        asyncLogger.publish(new ReqLogEvent(bizId, "leave"));
        ConsumerRecord<byte[], byte[]> req = read("async-log-topic", r -> r.key() == null
                && ringEvent(r).getLogEvent() instanceof ReqLogEvent
                && bizId.equals(((ReqLogEvent) ringEvent(r).getLogEvent()).getBizId()));
        assertEquals("leave", ((ReqLogEvent) ringEvent(req).getLogEvent()).getBizName());
    }
}
