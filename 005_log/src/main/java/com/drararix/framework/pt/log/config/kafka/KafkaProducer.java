/*
 * Sends byte-array records through producers obtained from a factory, adding a shared prefix to
 * every topic and, when autoFlush is set, flushing after each send. Each send and each flush asks
 * the factory for a producer, and flush closes the producer it obtained once flushing ends.
 */
package com.drararix.framework.pt.log.config.kafka;

import org.apache.commons.lang3.StringUtils;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.springframework.lang.Nullable;

/**
 * 将kafka发送操作抽象出来，topic可带统一前缀
 */
public class KafkaProducer {
    private final ProducerFactory<byte[], byte[]> producerFactory;

    private final boolean autoFlush;

    private String prefix;

    public KafkaProducer(ProducerFactory<byte[], byte[]> producerFactory, boolean autoFlush,String prefix) {
        super();
        this.producerFactory = producerFactory;
        this.autoFlush = autoFlush;
        this.prefix = prefix;
    }


    public void send(String topic,Integer partition, Long timestamp, byte[] key, @Nullable byte[] data) {
        // A non-blank prefix is joined with a hyphen, so prefix "prod" and topic "orders" give
        // "prod-orders". A null or blank prefix leaves the topic as given.
        topic = StringUtils.isNotBlank(prefix)? prefix + "-" + topic : topic;
        ProducerRecord<byte[], byte[]> producerRecord = new ProducerRecord<>(topic,partition,timestamp,key,data);
        doSend(producerRecord);
    }

    protected void doSend(ProducerRecord<byte[], byte[]> producerRecord) {
        Producer<byte[], byte[]> producer = getTheProducer();

        producer.send(producerRecord);

        if (this.autoFlush) {
            flush();
        }
    }

    private Producer<byte[], byte[]> getTheProducer() {
        return this.producerFactory.createProducer();
    }

    public void flush() {
        Producer<byte[], byte[]> producer = getTheProducer();
        try {
            producer.flush();
        } finally {
            producer.close();
        }
    }

}
