package com.drararix.framework.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

class LocalConfigTest extends ConfigCenterTestSupport {

    @Test
    void loadsApplicationFilesFromClasspathAndWorkingFolderConfig() throws Exception {
        Path local = Path.of("config", "application-dev.properties");
        Files.createDirectories(local.getParent());
        Files.writeString(local, "shop.folder=working\n");
        try (ConfigurableApplicationContext app = start("spring.application.name=shop-local",
                "spring.cloud.config.enabled=false")) {
            assertEquals("classpath", app.getEnvironment().getProperty("shop.source"));
            assertEquals("working", app.getEnvironment().getProperty("shop.folder"));
            assertEquals("shop", app.getEnvironment().getProperty("spring.application.group.name"));
        } finally {
            Files.delete(local);
            Files.delete(local.getParent());
        }
    }
}
