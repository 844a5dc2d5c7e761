/*
 * Starts a stub i18n server seeded with four entries on a free port, then boots client contexts
 * that reach it through simple discovery. The first test checks that preloading fills a Caffeine
 * cache with Kryo-serialized texts and that LoadResourceBundleService looks texts up. The second
 * test switches to a local facade bean whose list call fails, so single lookups come from that
 * bean and list-based loads give null. The server is shared by both tests and closed after all of
 * them, while try-with-resources closes each test's client context.
 */
package com.drararix.framework.init;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.drararix.commons.web.response.Response;
import com.drararix.framework.init.message.service.LoadResourceBundleService;
import com.drararix.shared.i18n.api.I18nApi;
import com.drararix.shared.i18n.domain.dto.I18nDTO;
import com.drararix.shared.i18n.domain.request.I18nQueryListRequest;
import com.drararix.shared.i18n.domain.request.I18nQueryRequest;
import com.drararix.stubs.server.StubServerApplication;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.github.benmanes.caffeine.cache.Cache;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;

class I18nPreloadTest {

    /**
     * Stub i18n server shared by both tests; start reads its local.server.port, so
     * startI18nService must have run first.
     */
    static ConfigurableApplicationContext server;

    /**
     * Plain client context whose I18nApi calls go over Feign to the stub server.
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableFeignClients(clients = I18nApi.class)
    static class App {
    }

    /**
     * The host's local i18n facade, which answers a failure.
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableFeignClients(clients = I18nApi.class)
    static class LocalApp {
        /**
         * Bean named i18nQueryFacadeImpl, typed as Object, so its two methods belong to the
         * anonymous class alone and not to any interface.
         */
        @Bean
        Object i18nQueryFacadeImpl() {
            return new Object() {
                // Answers every list request with code 500, message down and no data, so
                // list-based loads in the second test come back null.
                public Response<List<I18nDTO>> getListI18n(I18nQueryListRequest request) {
                    Response<List<I18nDTO>> response = new Response<>();
                    response.setCode(500);
                    response.setMsg("down");
                    return response;
                }

                // Echoes the key and cid back with the value "local " plus the language, e.g.
                // en_US gives "local en_US", which shows the answer came from this bean.
                public Response<I18nDTO> getI18n(I18nQueryRequest request) {
                    I18nDTO dto = new I18nDTO();
                    dto.setJointKey(request.getJointKey());
                    dto.setValue("local " + request.getLanguage());
                    dto.setCid(request.getCid());
                    Response<I18nDTO> response = new Response<>();
                    response.setData(dto);
                    return response;
                }
            };
        }
    }

    @BeforeAll
    static void startI18nService() throws Exception {
        // Seeds three hr-leave entries, one with an empty value, and one hr-pay entry that
        // preloading for hr-leave must leave out.
        Path data = Files.createTempDirectory("i18n");
        Files.writeString(data.resolve("i18n.json"), "["
                + "{\"jointKey\":\"leave.title\",\"language\":\"zh_CN\",\"cid\":1,\"value\":\"请假\",\"appName\":\"hr-leave\"},"
                + "{\"jointKey\":\"leave.title\",\"language\":\"en_US\",\"cid\":1,\"value\":\"Leave\",\"appName\":\"hr-leave\"},"
                + "{\"jointKey\":\"leave.memo\",\"language\":\"en_US\",\"cid\":1,\"value\":\"\",\"appName\":\"hr-leave\"},"
                + "{\"jointKey\":\"pay.title\",\"language\":\"en_US\",\"cid\":1,\"value\":\"Pay\",\"appName\":\"hr-pay\"}]");
        // Port 0 picks a free port, and the two excluded auto-configurations are kept out of the
        // stub server's own context.
        server = new SpringApplicationBuilder(StubServerApplication.class).properties("server.port=0",
                "stub.data-dir=" + data, "spring.autoconfigure.exclude="
                        + "com.drararix.framework.init.autoconfiguration.InitDataAutoConfiguration,"
                        + "com.drararix.commons.core.autoconfigure.CommonsStubAutoConfiguration").run();
    }

    @AfterAll
    static void stopI18nService() {
        server.close();
    }

    /**
     * Boots a non-web client named hr-leave for zh_CN and en_US, pointing shared-i18n at the
     * stub's actual port; the extra properties in more are added after these.
     */
    private static ConfigurableApplicationContext start(Class<?> app, String... more) {
        return new SpringApplicationBuilder(app).web(WebApplicationType.NONE).properties(
                "spring.application.name=hr-leave", "commons.i18n.languages=zh_CN,en_US",
                "spring.cloud.discovery.client.simple.instances.shared-i18n[0].uri=http://localhost:"
                        + server.getEnvironment().getProperty("local.server.port")).properties(more).run();
    }

    /**
     * Decodes one cached value with registration off, so classes are read by the names written in
     * the bytes, and with references on.
     */
    private static Object read(byte[] bytes) {
        Kryo kryo = new Kryo();
        kryo.setRegistrationRequired(false);
        kryo.setReferences(true);
        return kryo.readClassAndObject(new Input(bytes));
    }

    @Test
    void preloadsEachLanguageIntoTheCacheAndLooksUpTexts() throws InterruptedException {
        try (ConfigurableApplicationContext app = start(App.class)) {
            // Bean named cache maps key:language:cid to serialized text bytes.
            Cache<String, byte[]> cache = app.getBean("cache", Cache.class);
            // Preloading may finish after startup, so this polls up to 100 times at 100 ms each,
            // about 10 s, until the three hr-leave entries are present.
            for (int i = 0; i < 100 && cache.estimatedSize() < 3; i++) {
                Thread.sleep(100);
            }
            assertEquals("请假", read(cache.getIfPresent("leave.title:zh_CN:1")));
            assertEquals("Leave", read(cache.getIfPresent("leave.title:en_US:1")));
            // The empty value is cached as a zero-length array rather than as serialized bytes.
            assertArrayEquals(new byte[0], cache.getIfPresent("leave.memo:en_US:1"));
            // pay.title belongs to hr-pay, so it is not preloaded for this app.
            assertNull(cache.getIfPresent("pay.title:en_US:1"));
            assertEquals(3, cache.estimatedSize());

            LoadResourceBundleService service = app.getBean(LoadResourceBundleService.class);
            // A hit becomes a map of key, val and cid, with cid turned into a string.
            assertEquals(Map.of("key", "leave.title", "val", "请假", "cid", "1"), service.loadSingle(1L, "leave.title", "zh_CN"));
            assertNull(service.loadSingle(1L, "leave.none", "zh_CN"));
            // pay.title is not in the cache yet is still returned, so batch lookups reach the
            // server for keys outside the preload.
            Map<String, Map<String, String>> batch = service.loadBatch(1L, List.of("leave.title", "pay.title"), "en_US");
            assertEquals("Leave", batch.get("leave.title").get("val"));
            assertEquals("Pay", batch.get("pay.title").get("val"));
            assertEquals(2, batch.size());
        }
    }

    @Test
    void asksTheLocalFacadeWhenLocalAndGivesNullOnAFailedReply() {
        // shared.i18n.islocal=true sends lookups to the local facade bean instead of the stub
        // server.
        try (ConfigurableApplicationContext app = start(LocalApp.class, "shared.i18n.islocal=true")) {
            // Nothing is cached because the facade's list call fails.
            assertEquals(0, app.getBean("cache", Cache.class).estimatedSize());
            LoadResourceBundleService service = app.getBean(LoadResourceBundleService.class);
            assertEquals("local en_US", service.loadSingle(2L, "leave.title", "en_US").get("val"));
            // Both list-based lookups get the 500 reply and return null rather than throwing.
            assertNull(service.loadBatch(2L, List.of("leave.title"), "en_US"));
            assertNull(service.load("hr-leave", "en_US"));
        }
    }
}
