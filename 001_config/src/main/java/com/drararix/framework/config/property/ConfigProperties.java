/*
 * Holds the settings for fetching configuration from the config server. Its fields carry @Value
 * placeholders under spring.cloud.config with defaults; the rest are plain fields with fixed
 * defaults and getters and setters. ConfigPropertySourceLocator logs the whole object as JSON. It
 * also reads the URL, ids, namespace lists, cluster name, default context and failFast to build
 * request paths and to decide how errors are handled.
 */
package com.drararix.framework.config.property;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Value;

/**
 * 包含配置系统的参数
 */
public class ConfigProperties {

    @Value("${spring.cloud.config.enabled:true}")
    private boolean enabled = true;
    @Value("${spring.cloud.config.url:http://192.168.18.231:18080/}")
    private String configUrl;
    /**
     * First path segment used to fetch the shared namespaces and the shared logging file.
     */
    @Value("${spring.cloud.config.common.id:common-config}")
    private String commonId;
    /**
     * Comma-separated list. Each trimmed entry e becomes defaultContext-e.yml and then
     * defaultContext-e.properties, except sentinel, which fetches only the .properties file.
     */
    @Value("${spring.cloud.config.common.namespaces:''}")
    private String commonNamespaces;
    /**
     * First path segment for the app's own namespaces, and for its logging file when
     * logging.custom is y. It is also stored in LocalCache under appId.
     */
    @Value("${spring.cloud.config.app.id:''}")
    private String appId;
    /**
     * Comma-separated list. An entry containing application fetches both .yml and .properties; any
     * other entry fetches only .properties. The raw string is also cached and, for non-gateway
     * apps, sent in the load-finish event.
     */
    @Value("${spring.cloud.config.app.namespaces:''}")
    private String appNamespaces;
    @Value("${spring.cloud.config.env:'dev'}")
    private String env;
    private String prefix = "config";

    /**
     * Prefix for shared namespace file names: with application and the entry redis, the request
     * asks for application-redis.yml.
     */
    @NotEmpty
    private String defaultContext = "application";

    @NotNull
    private Format format = Format.KEY_VALUE;

    @NotEmpty
    private String dataKey = "data";
    /**
     * Flag to indicate that startup failures should be fatal.
     */
    private boolean failFast = true;


    private String name;


    /**
     * Middle path segment of every request. It is trimmed there, which drops the space the default
     * leaves after the colon.
     */
    @Value("${spring.cloud.config.cluster-name: default}")
    private String clusterName;

    /**
     * ConfigFilePropertySource uses YAML, PROPERTIES and XML to pick how a file's text is parsed.
     */
    public enum Format {
        KEY_VALUE, PROPERTIES, YAML, XML, FILES
    }


    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getCommonNamespaces() {
        return commonNamespaces;
    }

    public void setCommonNamespaces(String commonNamespaces) {
        this.commonNamespaces = commonNamespaces;
    }

    public String getAppNamespaces() {
        return appNamespaces;
    }

    public void setAppNamespaces(String appNamespaces) {
        this.appNamespaces = appNamespaces;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getDefaultContext() {
        return defaultContext;
    }

    public void setDefaultContext(String defaultContext) {
        this.defaultContext = defaultContext;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public boolean isFailFast() {
        return this.failFast;
    }

    public void setFailFast(boolean failFast) {
        this.failFast = failFast;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Format getFormat() {
        return format;
    }

    public void setFormat(Format format) {
        this.format = format;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }
}
