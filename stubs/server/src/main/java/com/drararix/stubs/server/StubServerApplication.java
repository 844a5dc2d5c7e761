/*
 * Stand-in for the servers this project talks to (config center, key service, i18n service,
 * framework-pt, Kafka), in one Spring Boot web program. Settings: stub.data-dir (default
 * stubs/server/data), server.port (default 18080), stub.notifications.hold-seconds (default 30),
 * stub.kafka.port (starts an embedded Kafka broker when set).
 */
package com.drararix.stubs.server;

import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class StubServerApplication {

    public static void main(String[] args) {
        SpringApplication application = new SpringApplication(StubServerApplication.class);
        application.setDefaultProperties(Map.of("server.port", "18080"));
        application.run(args);
    }
}
