package com.drararix.framework.pt.common.log.async;

import com.lmax.disruptor.EventFactory;
import com.drararix.framework.pt.common.log.ILogEvent;

/**
 * ringBuffer日志事件
 *
 */
public class RingBufferLogEvent {

    /**
     * The EventFactory for LogEvent.
     */
    public static final Factory FACTORY = new Factory();

    private ILogEvent logEvent;

    private Long seq;

    /**
     * Instantiates a new Ring buffer log event.
     */
    public RingBufferLogEvent() {
    }


    /**
     * The Factory.
     */
    private static class Factory implements EventFactory<RingBufferLogEvent> {

        /**
         * New instance ring buffer log event.
         *
         * @return the ring buffer log event
         */
        @Override
        public RingBufferLogEvent newInstance() {
            return new RingBufferLogEvent();
        }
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

    /**
     * Gets seq.
     *
     * @return the seq
     */
    public Long getSeq() {
        return seq;
    }

    /**
     * Sets seq.
     *
     * @param seq the seq
     */
    public void setSeq(Long seq) {
        this.seq = seq;
    }
}
