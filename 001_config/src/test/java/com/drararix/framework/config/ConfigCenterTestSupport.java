package com.drararix.framework.config;

import com.drararix.framework.config.event.ConfigChangeEvent;
import com.drararix.framework.config.listener.ILoadPropety;
import com.drararix.framework.config.model.ConfigDTO;
import com.drararix.stubs.server.StubServerApplication;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.event.EventListener;

/**
 * Runs the config-center stand-in on a free port over a fresh data folder, and starts web
 * applications against it with settings given as system properties, where a refresh reads them too.
 */
public abstract class ConfigCenterTestSupport {

    static Path data;

    static ConfigurableApplicationContext server;

    static KeyPair keyPair;

    private final List<String> settings = new ArrayList<>();

    @SpringBootConfiguration
    @EnableAutoConfiguration
    public static class App {

        static final BlockingQueue<ConfigChangeEvent> CHANGES = new LinkedBlockingQueue<>();

        static final BlockingQueue<ConfigDTO> GATEWAY_LOADS = new LinkedBlockingQueue<>();

        @EventListener
        public void onChange(ConfigChangeEvent event) {
            CHANGES.add(event);
        }

        @Bean
        public ILoadPropety loadPropety() {
            return GATEWAY_LOADS::add;
        }

        @Bean
        @RefreshScope
        public Greeting greeting(@Value("${greeting:none}") String text) {
            return new Greeting(text);
        }
    }

    public static class Greeting {
        final String text;

        Greeting(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    @BeforeAll
    static void startConfigCenter() throws Exception {
        data = Files.createTempDirectory("config-center");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        write("keys/public.pem", pem("PUBLIC KEY", keyPair.getPublic().getEncoded()));
        write("keys/private.pem", pem("PRIVATE KEY", keyPair.getPrivate().getEncoded()));
        server = new SpringApplicationBuilder(StubServerApplication.class).properties(
                "server.port=0", "stub.data-dir=" + data, "stub.notifications.hold-seconds=2",
                "spring.cloud.config.enabled=false",
                "spring.autoconfigure.exclude=com.drararix.commons.core.autoconfigure.CommonsStubAutoConfiguration,"
                        + "com.drararix.framework.config.autoconfiguration.EncryptConfiguration").run();
        App.CHANGES.clear();
        App.GATEWAY_LOADS.clear();
    }

    @AfterAll
    static void stopConfigCenter() {
        server.close();
    }

    @AfterEach
    void clearSettings() {
        settings.forEach(System::clearProperty);
        settings.clear();
    }

    static String url() {
        return "http://localhost:" + server.getEnvironment().getProperty("local.server.port");
    }

    static void write(String file, String text) throws IOException {
        Path path = data.resolve(file);
        Files.createDirectories(path.getParent());
        long before = Files.exists(path) ? Files.getLastModifiedTime(path).toMillis() : 0;
        Files.writeString(path, text, StandardCharsets.UTF_8);
        if (Files.getLastModifiedTime(path).toMillis() <= before) {
            Files.setLastModifiedTime(path, java.nio.file.attribute.FileTime.fromMillis(before + 1000));
        }
    }

    static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder().encodeToString(der) + "\n-----END " + type + "-----\n";
    }

    static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Starts the example-like web application with the given key=value settings.
     */
    ConfigurableApplicationContext start(String... keyValues) {
        for (String keyValue : keyValues) {
            int at = keyValue.indexOf('=');
            System.setProperty(keyValue.substring(0, at), keyValue.substring(at + 1));
            settings.add(keyValue.substring(0, at));
        }
        return new SpringApplicationBuilder(App.class).properties("server.port=0").run();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            TimeUnit.MILLISECONDS.sleep(100);
        }
    }

    static long longPollThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.isAlive() && thread.getName().equals("config-long-poll")).count();
    }
}
