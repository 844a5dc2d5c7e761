/*
 * Stand-in for the maker's commons Kafka library: sends messages with their headers to the broker
 * at spring.kafka.bootstrap-servers, on kafka-clients.
 */
package com.drararix.commons.kafka.util;

import com.drararix.commons.core.util.SpringContextUtil;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.springframework.core.env.Environment;

public class KafkaProducerUtil {

    private static KafkaProducer<String, byte[]> producer;

    private static String servers;

    public static void sendMessageWithByte(String topic, String key, byte[] data, Map<String, String> headers) {
        ProducerRecord<String, byte[]> record = new ProducerRecord<>(topic, key, data);
        headers.forEach((name, value) -> record.headers().add(name, value.getBytes(StandardCharsets.UTF_8)));
        producer().send(record);
    }

    public static void sendMessage(String topic, String message, Map<String, String> headers) {
        sendMessageWithByte(topic, null, message.getBytes(StandardCharsets.UTF_8), headers);
    }

    private static synchronized KafkaProducer<String, byte[]> producer() {
        String current = SpringContextUtil.getBean(Environment.class).getProperty("spring.kafka.bootstrap-servers");
        if (producer == null || !current.equals(servers)) {
            if (producer != null) {
                producer.close();
            }
            Properties properties = new Properties();
            properties.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, current);
            producer = new KafkaProducer<>(properties, new StringSerializer(), new ByteArraySerializer());
            servers = current;
        }
        return producer;
    }
}
