/*
 * Starts a Spring Boot application from main and registers just the Feign clients listed on the
 * class, because naming clients there turns off OpenFeign's package scan. The aone CalSchApi is
 * written out in full because its simple name clashes with the imported CalSchApi. After startup,
 * onConfigChange logs each ConfigChangeEvent published in the context.
 */
package com.drararix.example;

import com.drararix.framework.config.event.ConfigChangeEvent;
import com.drararix.framework.config.model.ConfigData;
import com.drararix.framework.pt.api.app.AppApi;
import com.drararix.framework.pt.api.cal.api.CalSchApi;
import com.drararix.framework.pt.api.cookie.CookieApi;
import com.drararix.framework.pt.api.dataChange.DataChangeApi;
import com.drararix.framework.pt.api.dm.HrEmpOrgApi;
import com.drararix.framework.pt.api.dm.LogApi;
import com.drararix.framework.pt.api.encrypt.domain.EncryptApi;
import com.drararix.framework.pt.api.jenkins.JenkinsApi;
import com.drararix.framework.pt.api.kafkaManager.KafkaManagerApi;
import com.drararix.framework.pt.api.mqConsole.MqConsoleApi;
import com.drararix.framework.pt.api.notice.NoticeApi;
import com.drararix.framework.pt.api.token.TokenApi;
import com.drararix.framework.pt.api.tool.LogLevelApi;
import com.drararix.framework.pt.api.tool.domain.ToolApi;
import com.drararix.shared.i18n.api.I18nApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.event.EventListener;

/**
 * The host's part: a web application with the modules on its class path, the Feign clients of
 * framework-pt and shared-i18n, and a ConfigChangeEvent listener.
 */
@SpringBootApplication
@EnableFeignClients(clients = {CalSchApi.class, com.drararix.framework.pt.api.cal.api.aone.CalSchApi.class,
        DataChangeApi.class, HrEmpOrgApi.class, LogApi.class, EncryptApi.class, JenkinsApi.class,
        KafkaManagerApi.class, MqConsoleApi.class, NoticeApi.class, TokenApi.class, LogLevelApi.class,
        ToolApi.class, AppApi.class, CookieApi.class, I18nApi.class})
public class ExampleApplication {

    private static final Logger logger = LoggerFactory.getLogger(ExampleApplication.class);

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    // Spring calls this for every ConfigChangeEvent published in the context. Unless an async
    // multicaster is configured, it runs on the publishing thread, so the publisher waits for the
    // logging to finish.
    @EventListener
    public void onConfigChange(ConfigChangeEvent event) {
        // An event carries its app id and namespace once, together with any number of changed
        // entries; an empty list logs nothing.
        for (ConfigData data : event.getDataList()) {
            // Each entry gives one line, and the event's app id and namespace are repeated on
            // every line. For example, key timeout going from 10 to 20 logs key:timeout, old:10,
            // new:20.
            logger.info("ConfigChangeEvent appId:{}, namespace:{}, key:{}, old:{}, new:{}", event.getAppId(),
                    event.getNamespace(), data.getKey(), data.getOldValue(), data.getNewValue());
        }
    }
}
