/*
 * Hands log events to the disruptor wrapped by AsyncLoggerDisruptor and returns without waiting
 * for them to be written. Both publish methods go through tryPublish with a
 * RingBufferLogEventTranslator. A refused publish is only reported to the local log, with the
 * event as JSON, and the event is dropped. translateTo fills a ring-buffer slot from its first
 * argument and stamps the slot with its sequence.
 */
package com.drararix.framework.pt.log.config.async;

import com.lmax.disruptor.EventTranslatorVararg;
import com.drararix.commons.util.JsonUtil;
import com.drararix.framework.pt.common.log.ILogEvent;
import com.drararix.framework.pt.common.log.async.RingBufferLogEvent;
import com.drararix.framework.pt.common.log.async.RingBufferLogEventTranslator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 异步日志
 */
public class AsyncLogger implements EventTranslatorVararg<RingBufferLogEvent> {

    private Logger logger = LoggerFactory.getLogger(AsyncLogger.class);

    private final AsyncLoggerDisruptor loggerDisruptor;

    public AsyncLogger(AsyncLoggerDisruptor loggerDisruptor) {
        this.loggerDisruptor = loggerDisruptor;
    }

    /**
     * 新建ringbufferLogEvent事件
     * @param ringBufferLogEvent
     * @param sequence
     * @param objects
     */
    @Override
    public void translateTo(RingBufferLogEvent ringBufferLogEvent, long sequence, Object... objects) {
        // The first vararg must be an ILogEvent: any other type throws ClassCastException, and a
        // call with no arguments throws ArrayIndexOutOfBoundsException.
        ringBufferLogEvent.setLogEvent((ILogEvent) objects[0]);
        ringBufferLogEvent.setSeq(sequence);
    }

    /**
     * 发布日志
     * @param translator
     */
    public void publish(RingBufferLogEventTranslator translator) {
        if (!loggerDisruptor.tryPublish(translator)) {
            logger.info("fail publish,message:{}", JsonUtil.toJson(translator.getLogEvent()));
        }
    }

    /**
     * 发布日志
     * @param logEvent
     */
    public void publish(ILogEvent logEvent) {
        logger.info("publish start");
        RingBufferLogEventTranslator translator = new RingBufferLogEventTranslator(logEvent);
        if (!loggerDisruptor.tryPublish(translator)) {
            logger.info("fail publish,message:{}", JsonUtil.toJson(translator.getLogEvent()));
        }

        // This runs whether or not the publish succeeded.
        logger.info("publish log, data:{}", JsonUtil.toJson(logEvent));
    }
}
