package com.drararix.framework.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;

class RemoteConfigTest extends ConfigCenterTestSupport {

    private static final String LOGBACK = "<configuration>\n  <appender name=\"CONSOLE\" "
            + "class=\"ch.qos.logback.core.ConsoleAppender\">\n    <encoder><pattern>center %msg%n</pattern></encoder>\n"
            + "  </appender>\n  <root level=\"INFO\"><appender-ref ref=\"CONSOLE\"/></root>\n</configuration>\n";

    private ConfigurableApplicationContext startShop(String namespaces, String... more) {
        String[] base = {"spring.application.name=shop-order", "spring.cloud.config.url=" + url(),
                "spring.cloud.config.app.id=shop-order", "spring.cloud.config.app.namespaces=" + namespaces,
                "spring.cloud.config.common.id=common-config", "spring.cloud.config.common.namespaces=redis",
                "encrypt.url=" + url()};
        String[] all = new String[base.length + more.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return start(all);
    }

    @Test
    void loadsYmlAndPropertiesNamespacesAndSkipsMissingOnes() throws Exception {
        write("configs/shop-order/application.yml", "shop:\n  title: Order Center\n  limit: 5\n");
        write("configs/shop-order/application.properties", "shop.limit=7\nshop.owner=li\n");
        write("configs/shop-order/datasource.properties", "db.url=jdbc:h2:mem:x\n");
        write("configs/common-config/application-redis.yml", "redis:\n  host: localhost\n");
        try (ConfigurableApplicationContext app = startShop("application,datasource,missing")) {
            Environment env = app.getEnvironment();
            assertEquals("Order Center", env.getProperty("shop.title"));
            assertEquals("5", env.getProperty("shop.limit"));
            assertEquals("li", env.getProperty("shop.owner"));
            assertEquals("jdbc:h2:mem:x", env.getProperty("db.url"));
            assertEquals("localhost", env.getProperty("redis.host"));
            assertEquals("shop", env.getProperty("spring.application.group.name"));
            assertNull(env.getProperty("missing.anything"));
        }
    }

    @Test
    void decryptsEncValuesWithTheKeyService() throws Exception {
        write("configs/shop-order/secret.properties", "db.password=ENC(" + encrypt("s3cret!") + ")\n");
        try (ConfigurableApplicationContext app = startShop("secret")) {
            assertEquals("s3cret!", app.getEnvironment().getProperty("db.password"));
        }
    }

    @Test
    void writesTheCentersLogbackToTheLoggingPath() throws Exception {
        Path logback = Files.createTempDirectory("logs").resolve("logback.xml");
        write("configs/shop-order/logging.properties", "logging.config=" + logback + "\n");
        write("configs/common-config/logback.xml", LOGBACK);
        try (ConfigurableApplicationContext app = startShop("logging")) {
            assertTrue(Files.readString(logback).contains("center %msg%n"));
        }
    }

    @Test
    void loadsWithALoggingConfigAndNoCommonId() throws Exception {
        Path logback = Files.writeString(Files.createTempFile("logback", ".xml"), LOGBACK);
        write("configs/shop-order/ownlog.properties", "logging.config=" + logback + "\n");
        try (ConfigurableApplicationContext app = startShop("ownlog", "spring.cloud.config.common.id=")) {
            assertEquals(logback.toString(), app.getEnvironment().getProperty("logging.config"));
        }
    }

    @Test
    void failsFastWhenTheLogbackOfTheCenterIsMissing() throws Exception {
        write("configs/shop-order/nolog.properties", "logging.config=/tmp/absent/logback.xml\n");
        write("configs/nowhere/placeholder.properties", "x=1\n");
        assertThrows(RuntimeException.class,
                () -> startShop("nolog", "spring.cloud.config.common.id=nowhere").close());
    }
}
