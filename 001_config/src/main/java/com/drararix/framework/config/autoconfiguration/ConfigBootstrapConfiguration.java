/*
 * Registers the beans that wire the config client together. Unless spring.cloud.config.enabled is
 * "false", the nested remote configuration builds one ConfigProperties and one HttpUtil and hands
 * them to the remote property locator, the remote loader and the long-poll service. It also
 * registers the registrar that starts long polling once, when the first LoadPropertyFinishEvent
 * arrives, and the listeners that turn config events and environment changes into refreshes and
 * ConfigChangeEvents. When the property is "false", only the local property source locator is
 * registered. The "jasyptStringEncryptor" bean is registered in both cases.
 */
package com.drararix.framework.config.autoconfiguration;

import com.drararix.commons.api.property.IPropertyConsume;
import com.drararix.framework.config.internals.RemoteConfigLongPollService;
import com.drararix.framework.config.listener.EvnChangeListener;
import com.drararix.framework.config.listener.PropertyChangeListener;
import com.drararix.framework.config.listener.PropertyConsumeImpl;
import com.drararix.framework.config.listener.RegistryRemoteConfigLongPoll;
import com.drararix.framework.config.model.LogbackDTO;
import com.drararix.framework.config.property.ConfigLocalPropertySourceLocator;
import com.drararix.framework.config.property.ConfigProperties;
import com.drararix.framework.config.property.ConfigPropertySourceLocator;
import com.drararix.framework.config.property.CustomizeStringEncryptor;
import com.drararix.framework.config.property.LoadRemotePropertySource;
import com.drararix.framework.config.util.http.HttpUtil;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ConfigBootstrapConfiguration {

    @Value("${encrypt.url:127.0.0.1:8088}")
    private String encryptUrl;

    @Configuration
    @EnableConfigurationProperties
    @ConditionalOnProperty(name = "spring.cloud.config.enabled", matchIfMissing = true)
    protected static class ConfigPropertySourceConfiguration {
        @Bean
        @ConditionalOnMissingBean
        public ConfigProperties configProperties() {
            return new ConfigProperties();
        }

        /**
         * One shared HttpUtil serves the locator, the remote loader and the long-poll service.
         */
        @Bean
        public HttpUtil httpUtil() {
            return new HttpUtil();
        }

        @Bean
        public ConfigPropertySourceLocator configPropertySourceLocator(HttpUtil httpUtil, ConfigProperties configProperties) {
            return new ConfigPropertySourceLocator(httpUtil, configProperties);
        }

        @Bean
        public LoadRemotePropertySource loadRemotePropertySource(HttpUtil httpUtil, ConfigProperties configProperties) {
            return new LoadRemotePropertySource(httpUtil, configProperties);
        }

        @Bean
        @ConditionalOnClass(IPropertyConsume.class)
        @Qualifier("propertyConsume")
        public PropertyConsumeImpl propertyConsume(LoadRemotePropertySource loadRemotePropertySource) {
            PropertyConsumeImpl propertyConsume = new PropertyConsumeImpl();
            propertyConsume.setLoadRemotePropertySource(loadRemotePropertySource);
            return propertyConsume;
        }

        @Bean
        public RemoteConfigLongPollService remoteConfigLongPollService(HttpUtil httpUtil, ConfigProperties configProperties, ApplicationContext applicationContext) {
            return new RemoteConfigLongPollService(httpUtil, configProperties, applicationContext);
        }

        /**
         * Both collaborators are wired by setters here rather than by a constructor. They are set
         * before the bean is returned, so they are in place before any LoadPropertyFinishEvent can
         * reach the registrar.
         */
        @Bean
        public RegistryRemoteConfigLongPoll registryRemoteConfigLongPoll(ConfigProperties configProperties, RemoteConfigLongPollService remoteConfigLongPollService) {
            RegistryRemoteConfigLongPoll registryRemoteConfigLongPoll = new RegistryRemoteConfigLongPoll();
            registryRemoteConfigLongPoll.setRemoteConfigLongPollService(remoteConfigLongPollService);
            registryRemoteConfigLongPoll.setConfigProperties(configProperties);
            return registryRemoteConfigLongPoll;
        }

        @Bean
        public PropertyChangeListener propertyChangeListener() {
            return new PropertyChangeListener();
        }

        @Bean
        public LogbackDTO logbackDTO() {
            return new LogbackDTO();
        }

        @Bean
        public EvnChangeListener EvnChangeListener() {
            return new EvnChangeListener();
        }
    }

    @Configuration
    @EnableConfigurationProperties
    @ConditionalOnProperty(name = "spring.cloud.config.enabled", havingValue = "false")
    protected static class ConfigLocalPropertySourceConfiguration {

        @Bean
        public ConfigLocalPropertySourceLocator configLocalPropertySourceLocator() {
            return new ConfigLocalPropertySourceLocator();
        }
    }

    /**
     * Declared outside both nested classes, so it is registered in both remote and local mode,
     * under the name "jasyptStringEncryptor".
     */
    @Bean("jasyptStringEncryptor")
    public CustomizeStringEncryptor jasyptStringEncryptor() {
        return new CustomizeStringEncryptor();
    }
}
