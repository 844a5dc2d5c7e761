/*
 * Starts a real Kafka broker (spring-kafka-test's embedded broker) on stub.kafka.port, when that
 * setting is given, so that the example's logs reach a broker.
 */
package com.drararix.stubs.server;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.kafka.test.EmbeddedKafkaBroker;

@Configuration
@ConditionalOnProperty("stub.kafka.port")
public class KafkaBrokerConfiguration {

    @Bean
    public EmbeddedKafkaBroker embeddedKafkaBroker(@Value("${stub.kafka.port}") int port) {
        return new EmbeddedKafkaBroker(1).kafkaPorts(port);
    }
}
