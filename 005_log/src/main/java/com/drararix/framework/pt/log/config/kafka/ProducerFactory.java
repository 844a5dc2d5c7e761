/*
 * Supplies native Kafka producers to callers such as the topic-prefixing sender.
 */
package com.drararix.framework.pt.log.config.kafka;

import org.apache.kafka.clients.producer.Producer;

/**
 *  一个可以创建原生的Kafka客户端producer的工厂
 */
public interface ProducerFactory<K, V> {

	Producer<K, V> createProducer();
}
