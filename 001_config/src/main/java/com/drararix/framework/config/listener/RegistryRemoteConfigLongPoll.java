/*
 * Starts remote config long polling at most once, when the first LoadPropertyFinishEvent arrives.
 * Both collaborators are set by ConfigBootstrapConfiguration through the setters before the bean
 * is published.
 */
package com.drararix.framework.config.listener;

import com.drararix.framework.config.event.LoadPropertyFinishEvent;
import com.drararix.framework.config.internals.RemoteConfigLongPollService;
import com.drararix.framework.config.property.ConfigProperties;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationListener;

public class RegistryRemoteConfigLongPoll implements ApplicationListener<LoadPropertyFinishEvent> {

    private Logger logger = LoggerFactory.getLogger(RegistryRemoteConfigLongPoll.class);

    private RemoteConfigLongPollService remoteConfigLongPollService;

    private ConfigProperties configProperties;

    /**
     * Starts false; compareAndSet flips it to true only for the first event, so every later event
     * is ignored.
     */
    private AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    public void setRemoteConfigLongPollService(RemoteConfigLongPollService remoteConfigLongPollService) {
        this.remoteConfigLongPollService = remoteConfigLongPollService;
    }

    public void setConfigProperties(ConfigProperties configProperties) {
        this.configProperties = configProperties;
    }

    @Override
    public void onApplicationEvent(LoadPropertyFinishEvent event) {
        // The first event uses up the single chance even when its msg is not "true". For example,
        // events with "false" and then "true" never start polling.
        if (atomicBoolean.compareAndSet(false, true)) {
            logger.info("apollo, recieve loadPropertyFinishEvent, msg:{}", event.getMsg());
            String msg = event.getMsg();
            // parseBoolean accepts "true" in any case; null or any other text skips the submit.
            if (Boolean.parseBoolean(msg)) {
                //加载远程配置
                remoteConfigLongPollService.submit(event.getNamespaces());
            }
        }
    }
}
