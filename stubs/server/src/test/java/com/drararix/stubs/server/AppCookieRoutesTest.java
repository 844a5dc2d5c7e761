package com.drararix.stubs.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;

/**
 * AppApi and CookieApi are the server side of their routes: answered here through the stand-in's
 * implementation of the interfaces.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AppCookieRoutesTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void answersTheAppAndCookieRoutes() {
        HttpHeaders headers = new HttpHeaders();
        headers.add(HttpHeaders.COOKIE, "lang=zh_CN; token=abc; other=x");
        Map<?, ?> cookies = rest.postForObject("/cookie/getByKey",
                new HttpEntity<>(Map.of("keys", new String[]{"lang", "token"}), headers), Map.class);
        assertEquals(Map.of("lang", "zh_CN", "token", "abc"), cookies.get("data"));

        Map<?, ?> logged = rest.postForObject("/app/employee/logRecord.htm", Map.of("eid", 12, "pageName", "leave"), Map.class);
        assertEquals(0, logged.get("code"));
        Map<?, ?> network = rest.postForObject("/app/employee/networkLog.htm", Map.of("url", "/x", "httpCode", 502), Map.class);
        assertEquals("success", network.get("msg"));
    }
}
