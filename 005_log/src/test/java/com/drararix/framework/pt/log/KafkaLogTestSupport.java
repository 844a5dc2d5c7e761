/*
 * Test base that boots an auto-configured Spring Boot context against an embedded Kafka broker
 * with two partitions per topic. It offers helpers that read back a matching record and undo the
 * LZ4, JSON and Kryo encodings. The properties point the async logger at a two-partition topic and
 * set the service name that tests expect to find in sent logs.
 */
package com.drararix.framework.pt.log;

import static org.junit.jupiter.api.Assertions.fail;

import com.drararix.commons.serializer.kryo.serializers.CompatibleFieldSerializer;
import com.drararix.framework.pt.common.log.BizLogEvent;
import com.drararix.framework.pt.common.log.ReqLogEvent;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Predicate;

import net.jpountz.lz4.LZ4FrameInputStream;
import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.objenesis.strategy.StdInstantiatorStrategy;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.kafka.test.context.EmbeddedKafka;

/**
 * Starts the log starters in a Spring Boot context against an embedded Kafka broker, and reads
 * back what they send.
 */
@SpringBootTest(classes = KafkaLogTestSupport.App.class, properties = {
        "spring.application.name=log-test",
        "spring.kafka.bootstrap-servers=${spring.embedded.kafka.brokers}",
        "AsyncLogger.topic=async-log-topic",
        "AsyncLogger.partitions=2",
        "logging.level.org.apache=warn", "logging.level.kafka=warn", "logging.level.state.change.logger=warn"})
@EmbeddedKafka(partitions = 2)
public abstract class KafkaLogTestSupport {

    // Empty configuration class, so the context is built from auto-configuration alone.
    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }

    @Value("${spring.embedded.kafka.brokers}")
    private String brokers;

    protected ConsumerRecord<byte[], byte[]> read(String topic, Predicate<ConsumerRecord<byte[], byte[]>> wanted) {
        Properties properties = new Properties();
        properties.put(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, brokers);
        // A fresh random group with earliest reset means each read starts at the beginning of the
        // topic, so records sent before subscribing are still found.
        properties.put(ConsumerConfig.GROUP_ID_CONFIG, UUID.randomUUID().toString());
        properties.put(ConsumerConfig.AUTO_OFFSET_RESET_CONFIG, "earliest");
        try (KafkaConsumer<byte[], byte[]> consumer = new KafkaConsumer<>(properties,
                new ByteArrayDeserializer(), new ByteArrayDeserializer())) {
            consumer.subscribe(List.of(topic));
            // Polls in half-second rounds for up to 30 seconds, skipping records the predicate
            // rejects.
            long end = System.currentTimeMillis() + 30_000;
            while (System.currentTimeMillis() < end) {
                for (ConsumerRecord<byte[], byte[]> record : consumer.poll(Duration.ofMillis(500))) {
                    if (wanted.test(record)) {
                        return record;
                    }
                }
            }
        }
        // fail always throws; returning its result just gives the method a value of the right
        // generic type.
        return fail("no matching record on " + topic);
    }

    protected static byte[] unLz4(byte[] bytes) {
        // Expects the LZ4 frame format; malformed input surfaces as IllegalStateException.
        try (LZ4FrameInputStream in = new LZ4FrameInputStream(new ByteArrayInputStream(bytes))) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static JsonNode json(byte[] bytes) {
        try {
            return new ObjectMapper().readTree(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static Object unKryo(byte[] bytes) {
        Kryo kryo = new Kryo();
        // Registration is off so any class can be read, and references are on so shared or cyclic
        // objects are restored. These settings, and the compatible field serializers for the two
        // event classes, need to match how the bytes were written, or reading fails.
        kryo.setRegistrationRequired(false);
        kryo.setReferences(true);
        kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
        kryo.addDefaultSerializer(BizLogEvent.class, CompatibleFieldSerializer.class);
        kryo.addDefaultSerializer(ReqLogEvent.class, CompatibleFieldSerializer.class);
        return kryo.readClassAndObject(new Input(bytes));
    }
}
