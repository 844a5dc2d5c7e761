package com.drararix.framework.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drararix.framework.config.internals.RemoteConfigLongPollService;
import com.drararix.framework.config.property.ConfigProperties;
import com.drararix.framework.config.util.http.HttpUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.StaticApplicationContext;

class LongPollBackOffTest {

    @Test
    void waitsLongerAfterEachFailedPoll() throws Exception {
        AtomicInteger polls = new AtomicInteger();
        HttpServer center = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        center.createContext("/notifications/v2", exchange -> {
            polls.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        center.start();
        ConfigProperties properties = new ConfigProperties();
        properties.setConfigUrl("http://localhost:" + center.getAddress().getPort());
        properties.setAppId("hr-leave");
        properties.setClusterName("default");
        RemoteConfigLongPollService service = new RemoteConfigLongPollService(new HttpUtil(), properties,
                new StaticApplicationContext());
        try {
            service.submit("application");
            TimeUnit.MILLISECONDS.sleep(2500);
            // at once, after 1 s, then not before 3 s
            assertEquals(2, polls.get());
        } finally {
            service.destroy();
            center.stop(0);
        }
        TimeUnit.MILLISECONDS.sleep(1500);
        assertEquals(2, polls.get());
    }
}
