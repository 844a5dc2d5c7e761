/*
 * Stand-in for the config center: answers the namespaces from the files of <data>/configs/{appId}/
 * and long-polls their changes (a namespace's notification id is the newest modification time of
 * its files).
 */
package com.drararix.stubs.server;

import com.drararix.commons.util.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ConfigCenterController {

    @Value("${stub.data-dir:stubs/server/data}")
    private File dataDir;

    @Value("${stub.notifications.hold-seconds:30}")
    private long holdSeconds;

    /**
     * The cluster is only echoed into the reply, so every cluster reads the same files under
     * configs/{appId}. A config center instead answers with the release of the cluster that was
     * asked for.
     */
    @GetMapping("/configs/{appId}/{cluster}/{namespace:.+}")
    public ResponseEntity<Map<String, Object>> config(@PathVariable String appId, @PathVariable String cluster,
                                                      @PathVariable String namespace) throws IOException {
        File file = new File(new File(dataDir, "configs/" + appId), namespace);
        if (!file.isFile()) {
            return ResponseEntity.status(HttpStatus.NOT_FOUND).build();
        }
        String text = Files.readString(file.toPath(), StandardCharsets.UTF_8);
        Map<String, String> configurations = new LinkedHashMap<>();
        if (namespace.endsWith(".properties")) {
            Properties properties = new Properties();
            properties.load(new StringReader(text));
            properties.stringPropertyNames().forEach(key -> configurations.put(key, properties.getProperty(key)));
        } else {
            configurations.put("content", text);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("appId", appId);
        body.put("cluster", cluster);
        body.put("namespaceName", namespace);
        body.put("configurations", configurations);
        return ResponseEntity.ok(body);
    }

    @GetMapping("/notifications/v2")
    public ResponseEntity<List<Map<String, Object>>> notifications(@RequestParam String appId,
                                                                   @RequestParam String notifications) throws InterruptedException {
        List<?> asked = JsonUtil.toObj(notifications, List.class);
        long end = System.currentTimeMillis() + holdSeconds * 1000;
        while (true) {
            List<Map<String, Object>> changed = new ArrayList<>();
            for (Object item : asked) {
                Map<?, ?> notification = (Map<?, ?>) item;
                String namespace = String.valueOf(notification.get("namespaceName"));
                long current = notificationId(appId, namespace);
                if (current != ((Number) notification.get("notificationId")).longValue()) {
                    changed.add(Map.of("namespaceName", namespace, "notificationId", current));
                }
            }
            if (!changed.isEmpty()) {
                return ResponseEntity.ok(changed);
            }
            if (System.currentTimeMillis() >= end) {
                return ResponseEntity.status(HttpStatus.NOT_MODIFIED).build();
            }
            Thread.sleep(200);
        }
    }

    private long notificationId(String appId, String namespace) {
        File[] files = new File(dataDir, "configs/" + appId).listFiles((dir, name) -> name.startsWith(namespace + "."));
        long id = 0;
        for (File file : files == null ? new File[0] : files) {
            id = Math.max(id, file.lastModified());
        }
        return id;
    }
}
