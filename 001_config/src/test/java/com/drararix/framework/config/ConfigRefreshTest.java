package com.drararix.framework.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drararix.commons.api.property.model.ConsumerModel;
import com.drararix.framework.config.event.ConfigChangeEvent;
import com.drararix.framework.config.listener.PropertyConsumeImpl;
import com.drararix.framework.config.model.ConfigDTO;
import com.drararix.framework.config.property.LoadRemotePropertySource;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.cloud.context.environment.EnvironmentChangeEvent;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.CompositePropertySource;

class ConfigRefreshTest extends ConfigCenterTestSupport {

    private ConfigurableApplicationContext startApp(String name) {
        return start("spring.application.name=" + name, "spring.cloud.config.url=" + url(),
                "spring.cloud.config.app.id=" + name, "spring.cloud.config.app.namespaces=application,limits",
                "spring.cloud.config.common.namespaces=", "encrypt.url=" + url());
    }

    private static ConfigDTO dto(String appId, String namespace) {
        ConfigDTO dto = new ConfigDTO();
        dto.setAppId(appId);
        dto.setNamespaceName(namespace);
        return dto;
    }

    @Test
    void longPollRefreshesTheEnvironmentAndTellsTheApplication() throws Exception {
        write("configs/hr-leave/application.yml", "greeting: hello\ncommons:\n  config:\n    isLongPoll: true\n");
        App.CHANGES.clear();
        long polls = longPollThreads();
        try (ConfigurableApplicationContext app = startApp("hr-leave")) {
            assertEquals("hello", app.getBean(Greeting.class).getText());
            await(() -> longPollThreads() == polls + 1);
            TimeUnit.MILLISECONDS.sleep(500);

            write("configs/hr-leave/application.yml", "greeting: bonjour\ncommons:\n  config:\n    isLongPoll: true\n");
            ConfigChangeEvent event = App.CHANGES.poll(20, TimeUnit.SECONDS);
            assertNotNull(event);
            assertEquals("application", event.getNamespace());
            assertEquals("greeting", event.getDataList().get(0).getKey());
            assertEquals("hello", event.getDataList().get(0).getOldValue());
            assertEquals("bonjour", event.getDataList().get(0).getNewValue());
            assertEquals("bonjour", app.getEnvironment().getProperty("greeting"));
            await(() -> "bonjour".equals(app.getBean(Greeting.class).getText()));
            TimeUnit.SECONDS.sleep(1);
            assertEquals(polls + 1, longPollThreads());
            ((ConfigurableApplicationContext) app.getParent()).close();
            await(() -> longPollThreads() == polls);
        }
    }

    @Test
    void pushedPropertiesRefreshAndNamespacesLoadOnDemand() throws Exception {
        write("configs/hr-pay/application.yml", "greeting: one\n");
        write("configs/hr-pay/extra.properties", "extra.level=3\n");
        write("configs/hr-pay/limits.properties", "limit=1\n");
        try (ConfigurableApplicationContext app = startApp("hr-pay")) {
            write("configs/hr-pay/application.yml", "greeting: two\n");
            write("configs/hr-pay/limits.properties", "limit=2\n");
            App.CHANGES.clear();
            app.getBean(PropertyConsumeImpl.class).consume(new ConsumerModel<>("property",
                    "{\"appId\":\"hr-pay\",\"namespaceName\":\"application\"}"));
            assertEquals("two", app.getEnvironment().getProperty("greeting"));
            Map<String, String> changes = new HashMap<>();
            App.CHANGES.poll(5, TimeUnit.SECONDS).getDataList().forEach(d -> changes.put(d.getKey(), d.getOldValue() + ">" + d.getNewValue()));
            assertEquals(Map.of("greeting", "one>two", "limit", "1>2"), changes);

            LoadRemotePropertySource loader = app.getBean(LoadRemotePropertySource.class);
            assertNull(app.getEnvironment().getProperty("extra.level"));
            loader.loadRemotePropertySource(dto("hr-pay", "extra.properties"));
            assertEquals("3", app.getEnvironment().getProperty("extra.level"));
            CompositePropertySource resources = loader.loadRemoteResource(dto("hr-pay", null), "extra.properties", "application.yml");
            assertEquals("3", resources.getProperty("extra.level"));
            assertEquals("two", resources.getProperty("greeting"));

            App.CHANGES.clear();
            app.publishEvent(new EnvironmentChangeEvent(app, Set.of("local.only")));
            assertEquals("local.only", App.CHANGES.poll(5, TimeUnit.SECONDS).getDataList().get(0).getKey());
        }
    }

    @Test
    void gatewayNamespacesGoToTheLoadPropertyBean() throws Exception {
        write("configs/framework-gateway/application.yml",
                "commons.config.isLongPoll: true\nauth.resourceNames: auth,authorized-hr\n");
        write("configs/framework-gateway/auth.properties", "auth.whitelist=/login\n");
        write("configs/framework-gateway/limits.properties", "limit=1\n");
        App.GATEWAY_LOADS.clear();
        App.CHANGES.clear();
        long polls = longPollThreads();
        try (ConfigurableApplicationContext app = startApp("framework-gateway")) {
            await(() -> longPollThreads() == polls + 1);
            TimeUnit.MILLISECONDS.sleep(500);
            write("configs/framework-gateway/auth.properties", "auth.whitelist=/login,/logout\n");
            ConfigDTO loaded = App.GATEWAY_LOADS.poll(20, TimeUnit.SECONDS);
            assertEquals("framework-gateway", loaded.getAppId());
            assertEquals("auth", loaded.getNamespaceName());

            app.getBean(PropertyConsumeImpl.class).consume(new ConsumerModel<>("property",
                    "{\"appId\":\"framework-gateway\",\"namespaceName\":\"authorized-hr\"}"));
            assertEquals("authorized-hr", App.GATEWAY_LOADS.poll(5, TimeUnit.SECONDS).getNamespaceName());
            assertTrue(App.CHANGES.isEmpty());

            write("configs/framework-gateway/limits.properties", "limit=2\n");
            app.getBean(PropertyConsumeImpl.class).consume(new ConsumerModel<>("property",
                    "{\"appId\":\"framework-gateway\",\"namespaceName\":\"limits\"}"));
            assertEquals("2", app.getEnvironment().getProperty("limit"));
        }
    }
}
