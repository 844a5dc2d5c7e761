package com.drararix.framework.config.internals;

import com.drararix.commons.util.JsonUtil;
import com.drararix.framework.config.event.ConfigEvent;
import com.drararix.framework.config.property.ConfigProperties;
import com.drararix.framework.config.schedule.ExponentialSchedulePolicy;
import com.drararix.framework.config.schedule.SchedulePolicy;
import com.drararix.framework.config.util.http.HttpRequest;
import com.drararix.framework.config.util.http.HttpResponse;
import com.drararix.framework.config.util.http.HttpUtil;
import com.google.common.escape.Escaper;
import com.google.common.net.UrlEscapers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.context.ApplicationContext;

/**
 * 长轮询配置中心: namespace变更时发布ConfigEvent; 失败时按SchedulePolicy退避; 所在上下文关闭时停止
 */
public class RemoteConfigLongPollService implements DisposableBean {

    private static final Logger logger = LoggerFactory.getLogger(RemoteConfigLongPollService.class);

    private static final Escaper queryParamEscaper = UrlEscapers.urlFormParameterEscaper();

    private static final int LONG_POLLING_READ_TIMEOUT = 90 * 1000;

    private static final long INIT_NOTIFICATION_ID = -1;

    private final HttpUtil httpUtil;

    private final ConfigProperties configProperties;

    private final ApplicationContext applicationContext;

    private final SchedulePolicy longPollFailSchedulePolicyInSecond = new ExponentialSchedulePolicy(1, 120);

    private final Map<String, Long> notifications = new ConcurrentHashMap<>();

    private final AtomicBoolean longPollStarted = new AtomicBoolean(false);

    private final ExecutorService longPollingService = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "config-long-poll");
        thread.setDaemon(true);
        return thread;
    });

    private volatile boolean stopped;

    public RemoteConfigLongPollService(HttpUtil httpUtil, ConfigProperties configProperties, ApplicationContext applicationContext) {
        this.httpUtil = httpUtil;
        this.configProperties = configProperties;
        this.applicationContext = applicationContext;
    }

    /**
     * 提交需要长轮询的namespace, 多个以逗号分隔
     */
    public void submit(String namespaces) {
        for (String namespace : StringUtils.defaultString(namespaces).split(",")) {
            if (StringUtils.isNotBlank(namespace)) {
                notifications.putIfAbsent(namespace.trim(), INIT_NOTIFICATION_ID);
            }
        }
        if (!notifications.isEmpty() && longPollStarted.compareAndSet(false, true)) {
            logger.info("config long poll submitted, appId:{}, namespaces:{}", configProperties.getAppId(), notifications.keySet());
            longPollingService.submit(this::doLongPolling);
        }
    }

    private void doLongPolling() {
        while (!stopped && !Thread.currentThread().isInterrupted()) {
            try {
                HttpRequest request = new HttpRequest(assembleLongPollUrl());
                request.setReadTimeout(LONG_POLLING_READ_TIMEOUT);
                HttpResponse<Map[]> response = httpUtil.doGet(request, Map[].class);
                if (response.getStatusCode() == 200 && response.getBody() != null) {
                    for (Map<?, ?> notification : response.getBody()) {
                        String namespace = String.valueOf(notification.get("namespaceName"));
                        long notificationId = Long.parseLong(String.valueOf(notification.get("notificationId")));
                        Long previous = notifications.put(namespace, notificationId);
                        if (previous != null && previous != INIT_NOTIFICATION_ID && previous != notificationId && !stopped) {
                            logger.info("config changed, appId:{}, namespace:{}", configProperties.getAppId(), namespace);
                            applicationContext.publishEvent(new ConfigEvent(this, configProperties.getAppId(), namespace));
                        }
                    }
                }
                longPollFailSchedulePolicyInSecond.success();
            } catch (Exception e) {
                if (stopped) {
                    return;
                }
                long sleepTimeInSecond = longPollFailSchedulePolicyInSecond.fail();
                logger.warn("Long polling failed, will retry in {} seconds. appId: {}, namespaces: {}, reason: {}",
                        sleepTimeInSecond, configProperties.getAppId(), notifications.keySet(), e.getMessage());
                try {
                    TimeUnit.SECONDS.sleep(sleepTimeInSecond);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private String assembleLongPollUrl() {
        List<Map<String, Object>> list = new ArrayList<>();
        notifications.forEach((namespace, id) -> list.add(Map.of("namespaceName", namespace, "notificationId", id)));
        String uri = configProperties.getConfigUrl();
        if (!uri.endsWith("/")) {
            uri = uri + "/";
        }
        return uri + "notifications/v2?appId=" + queryParamEscaper.escape(configProperties.getAppId())
                + "&cluster=" + queryParamEscaper.escape(StringUtils.trim(configProperties.getClusterName()))
                + "&notifications=" + queryParamEscaper.escape(JsonUtil.toJson(list));
    }

    @Override
    public void destroy() {
        stopped = true;
        longPollingService.shutdownNow();
    }
}
