/*
 * A Spring application event carrying every key changed in one refresh as ConfigData old/new
 * pairs, plus the namespace and app id. EvnChangeListener builds and publishes it for application
 * listeners.
 */
package com.drararix.framework.config.event;

import com.drararix.framework.config.model.ConfigData;

import java.util.List;

import org.springframework.context.ApplicationEvent;

public class ConfigChangeEvent extends ApplicationEvent {

    private String namespace;

    private String appId;

    private List<ConfigData> dataList;

    /**
     * This constructor leaves namespace, appId and dataList null.
     */
    public ConfigChangeEvent(Object source) {
        super(source);
    }

    public ConfigChangeEvent(String namespace, String appId, List<ConfigData> dataList) {
        // The namespace doubles as the event source. The list reference is stored as given, so
        // entries the caller adds later are visible through getDataList.
        super(namespace);
        this.namespace = namespace;
        this.appId = appId;
        this.dataList = dataList;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getAppId() {
        return appId;
    }

    public List<ConfigData> getDataList() {
        return dataList;
    }
}
