package com.drararix.framework.pt.common.log.async;

import com.lmax.disruptor.EventTranslator;
import com.drararix.framework.pt.common.log.ILogEvent;

/**
 * ringBuffer日志事件翻译器
 *
 */
public class RingBufferLogEventTranslator implements EventTranslator<RingBufferLogEvent> {

    private ILogEvent logEvent;

    /**
     * Instantiates a new Ring buffer log event translator.
     *
     * @param logEvent the log event
     */
    public RingBufferLogEventTranslator(ILogEvent logEvent) {
        this.logEvent = logEvent;
    }

    /**
     * Translate to.
     *
     * @param ringBufferLogEvent the ring buffer log event
     * @param sequence           the sequence
     */
    @Override
    public void translateTo(RingBufferLogEvent ringBufferLogEvent, long sequence) {
        ringBufferLogEvent.setLogEvent(this.logEvent);
        ringBufferLogEvent.setSeq(sequence);
    }

    /**
     * Gets log event.
     *
     * @return the log event
     */
    public ILogEvent getLogEvent() {
        return logEvent;
    }

    /**
     * Sets log event.
     *
     * @param logEvent the log event
     */
    public void setLogEvent(ILogEvent logEvent) {
        this.logEvent = logEvent;
    }
}
