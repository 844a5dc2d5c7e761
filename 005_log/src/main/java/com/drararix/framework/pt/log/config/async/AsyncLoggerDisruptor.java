/*
 * Owns one Disruptor ring buffer for log events. start builds it with a pool of identical
 * consumers, each given the Kafka producer, topic, partition count and LZ4 serializer. tryPublish
 * offers an event without blocking, and stop drains the buffer or halts it. Every setter must run
 * before start, which reads these values only once. The disruptor field stays null until start has
 * finished and is cleared by stop, so a publish outside that window returns false.
 */
package com.drararix.framework.pt.log.config.async;

import com.drararix.commons.serializer.lz4.Lz4Serialization;
import com.drararix.framework.pt.common.log.async.RingBufferLogEvent;
import com.drararix.framework.pt.common.log.async.ex.AsyncLoggerDefaultExceptionHandler;
import com.drararix.framework.pt.log.config.kafka.KafkaProducer;
import com.lmax.disruptor.EventTranslator;
import com.lmax.disruptor.TimeoutException;
import com.lmax.disruptor.dsl.Disruptor;
import com.lmax.disruptor.dsl.ProducerType;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 异步日志的disruptor: 由consumeThreadNum个RingBufferLogEventHandler消费ringBuffer
 */
public class AsyncLoggerDisruptor {

    private Logger logger = LoggerFactory.getLogger(AsyncLoggerDisruptor.class);

    private volatile Disruptor<RingBufferLogEvent> disruptor;

    private String contextName;

    private KafkaProducer kafkaProducer;

    private Lz4Serialization lz4Serialization;

    private int partitions;

    private String topic;

    private int consumeThreadNum;

    public synchronized void start() {
        if (disruptor != null) {
            return;
        }
        // Counter behind the thread names, so consumers are named contextName-1, contextName-2 and
        // so on; as daemon threads they don't keep the JVM alive.
        AtomicInteger threadNo = new AtomicInteger();
        Disruptor<RingBufferLogEvent> newDisruptor = new Disruptor<>(RingBufferLogEvent.FACTORY,
                DisruptorUtil.getRingBufferSize(), runnable -> {
                    Thread thread = new Thread(runnable, contextName + "-" + threadNo.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }, ProducerType.MULTI, DisruptorUtil.createWaitStrategy());
        newDisruptor.setDefaultExceptionHandler(new AsyncLoggerDefaultExceptionHandler());
        RingBufferLogEventHandler[] handlers = new RingBufferLogEventHandler[consumeThreadNum];
        for (int i = 0; i < consumeThreadNum; i++) {
            handlers[i] = new RingBufferLogEventHandler(kafkaProducer, topic, partitions, lz4Serialization);
        }
        // A worker pool hands each event to exactly one handler, so more consumers spread the load
        // instead of repeating the work.
        newDisruptor.handleEventsWithWorkerPool(handlers);
        newDisruptor.start();
        disruptor = newDisruptor;
        logger.info("{} started, ringBufferSize:{}, consumers:{}", contextName, newDisruptor.getBufferSize(), consumeThreadNum);
    }

    public boolean tryPublish(EventTranslator<RingBufferLogEvent> translator) {
        // tryPublishEvent returns false when the ring is full instead of waiting, so the event
        // isn't queued and the caller sees false.
        return disruptor != null && disruptor.getRingBuffer().tryPublishEvent(translator);
    }

    public synchronized void stop(long timeout, TimeUnit timeUnit) {
        if (disruptor == null) {
            return;
        }
        try {
            // shutdown waits for published events to be consumed; if that takes longer than the
            // timeout, halt stops the consumers and any remaining events are left unprocessed.
            disruptor.shutdown(timeout, timeUnit);
        } catch (TimeoutException e) {
            disruptor.halt();
        }
        disruptor = null;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public void setKafkaProducer(KafkaProducer kafkaProducer) {
        this.kafkaProducer = kafkaProducer;
    }

    public void setLz4Serialization(Lz4Serialization lz4Serialization) {
        this.lz4Serialization = lz4Serialization;
    }

    public void setPartitions(int partitions) {
        this.partitions = partitions;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setConsumeThreadNum(int consumeThreadNum) {
        this.consumeThreadNum = consumeThreadNum;
    }
}
