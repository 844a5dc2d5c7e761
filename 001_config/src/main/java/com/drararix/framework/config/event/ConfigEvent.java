package com.drararix.framework.config.event;

import org.springframework.context.ApplicationEvent;

/**
 * 配置中心的namespace发生变更
 */
public class ConfigEvent extends ApplicationEvent {

    private final String appId;

    private final String namespaceName;

    public ConfigEvent(Object source, String appId, String namespaceName) {
        super(source);
        this.appId = appId;
        this.namespaceName = namespaceName;
    }

    public String getAppId() {
        return appId;
    }

    public String getNamespaceName() {
        return namespaceName;
    }
}
