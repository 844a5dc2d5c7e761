/*
 * Wires the asynchronous log pipeline into Spring and drives its lifecycle. The two bean methods
 * build the AsyncLoggerDisruptor from the Kafka producer, the LZ4 serializer, the topic, the
 * partition count and the consumer thread count, and then an AsyncLogger over that disruptor. Once
 * every singleton exists, afterSingletonsInstantiated pushes the ring buffer settings into
 * DisruptorUtil, starts the disruptor and only then hands the logger to LogUtil. A
 * ContextStoppedEvent for this same context stops the disruptor.
 */
package com.drararix.framework.pt.log.config.async;

import com.drararix.commons.serializer.lz4.Lz4Serialization;
import com.drararix.framework.pt.log.config.kafka.KafkaProducer;
import com.drararix.framework.pt.log.util.LogUtil;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.ContextStoppedEvent;

/**
 * @Description: 日志配置类
 */
@Configuration
public class AsyncLoggerConfig implements ApplicationContextAware, SmartInitializingSingleton, ApplicationListener<ContextStoppedEvent>, DisposableBean {
    private ApplicationContext applicationContext;

    @Resource
    private KafkaProducer kafkaProducer;

    @Resource
    private Lz4Serialization lz4Serialization;

    /**
     * Defaults when the properties are unset are 1 partition, topic biz-topic, ring size 128,
     * BLOCK waiting, timeout 10 and 5 consumer threads. Partitions bounds a random partition index
     * in the handler, so it must be at least 1.
     */
    @Value("${AsyncLogger.partitions:1}")
    private int partitions;

    @Value("${AsyncLogger.topic:biz-topic}")
    private String topic;

    @Value("${AsyncLogger.RingBufferSize:128}")
    private int ringBufferSize;

    @Value("${AsyncLogger.waitStrategy:BLOCK}")
    private String waitStrategy;

    @Value("${AsyncLogger.Timeout:10}")
    private long timeout;

    @Value("${AsyncLogger.consume.thread.num:5}")
    private int consumeThreadNum;

    /**
     * Ring size, wait strategy and timeout are not set on the bean here. They reach the disruptor
     * only through the properties later given to DisruptorUtil.
     */
    @Bean
    public AsyncLoggerDisruptor asyncLoggerDisruptor() {
        AsyncLoggerDisruptor asyncLoggerDisruptor = new AsyncLoggerDisruptor();
        asyncLoggerDisruptor.setContextName("async-log");
        asyncLoggerDisruptor.setKafkaProducer(kafkaProducer);
        asyncLoggerDisruptor.setLz4Serialization(lz4Serialization);
        asyncLoggerDisruptor.setPartitions(partitions);
        asyncLoggerDisruptor.setTopic(topic);
        asyncLoggerDisruptor.setConsumeThreadNum(consumeThreadNum);
        return asyncLoggerDisruptor;
    }

    @Bean
    public AsyncLogger asyncLogger(AsyncLoggerDisruptor asyncLoggerDisruptor) {
        return new AsyncLogger(asyncLoggerDisruptor);
    }

    @Override
    public void afterSingletonsInstantiated() {
        Properties properties = new Properties();
        properties.setProperty("AsyncLogger.RingBufferSize", String.valueOf(ringBufferSize));
        properties.setProperty("AsyncLogger.partitions", String.valueOf(partitions));
        properties.setProperty("AsyncLogger.topic", topic);
        properties.setProperty("AsyncLogger.waitStrategy", waitStrategy);
        properties.setProperty("AsyncLogger.timeout", String.valueOf(timeout));
        // This is done before start(), so the settings are already registered when the disruptor
        // starts.
        DisruptorUtil.setProperties(properties);

        AsyncLoggerDisruptor asyncLoggerDisruptor = applicationContext.getBean(AsyncLoggerDisruptor.class);
        asyncLoggerDisruptor.start();

        AsyncLogger asyncLogger = applicationContext.getBean(AsyncLogger.class);
        // The logger is registered last, so code that reaches it through LogUtil only gets it
        // after the disruptor has started.
        LogUtil.setAsyncLogger(asyncLogger);
    }

    /**
     * 设置上下文
     * @param applicationContext
     * @throws BeansException
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }


    @Override
    public void destroy() throws Exception {
    }

    /**
     * 关闭上下文
     * @param event
     */
    @Override
    public void onApplicationEvent(ContextStoppedEvent event) {
        // Stop events from other contexts, such as a child context, can also reach this listener,
        // so only this bean's own context shuts the disruptor down. The stop is given up to one
        // minute.
        if (event.getApplicationContext().equals(this.applicationContext)) {
            AsyncLoggerDisruptor asyncLoggerDisruptor = applicationContext.getBean(AsyncLoggerDisruptor.class);
            asyncLoggerDisruptor.stop(1, TimeUnit.MINUTES);
        }
    }
}
