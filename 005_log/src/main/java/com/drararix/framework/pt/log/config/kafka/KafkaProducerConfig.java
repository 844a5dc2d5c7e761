/*
 * Builds the KafkaProducer bean for async logging on a Spring Kafka producer factory with
 * byte-array key and value serializers, and destroys that factory when the context closes.
 */
package com.drararix.framework.pt.log.config.kafka;

import java.util.HashMap;
import java.util.Map;

import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.kafka.core.DefaultKafkaProducerFactory;

/**
 * 创建异步日志使用的KafkaProducer: 共享一个原生producer, close不会关闭它
 */
@Configuration
public class KafkaProducerConfig implements DisposableBean {

    private DefaultKafkaProducerFactory<byte[], byte[]> producerFactory;

    @Bean
    public KafkaProducer kafkaProducer(@Value("${spring.kafka.bootstrap-servers}") String bootstrapServers) {
        Map<String, Object> configs = new HashMap<>();
        configs.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, bootstrapServers);
        producerFactory = new DefaultKafkaProducerFactory<>(configs, new ByteArraySerializer(), new ByteArraySerializer());
        // createProducer hands out the factory's shared producer, whose close does nothing, so
        // closing it leaves the underlying client open.
        return new KafkaProducer(producerFactory::createProducer, true, null);
    }

    @Override
    public void destroy() {
        // The factory is null if the bean method never ran; destroy is what finally closes the
        // shared producer.
        if (producerFactory != null) {
            producerFactory.destroy();
        }
    }
}
