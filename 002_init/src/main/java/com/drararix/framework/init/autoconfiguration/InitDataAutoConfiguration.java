/*
 * Fills a shared Caffeine cache with i18n text in the background once the Spring context has
 * finished creating its singletons. The languages come from commons.i18n.languages through
 * setLanguages. For each language, the ILoadResourceBundle bean looked up from the context loads a
 * map for this application name. Each value is stored Kryo-serialized under its key. Startup does
 * not wait for this, so lookups made before the thread ends miss the cache.
 */
package com.drararix.framework.init.autoconfiguration;

import com.github.benmanes.caffeine.cache.Cache;
import com.drararix.commons.core.util.SpringContextUtil;
import com.drararix.commons.serializer.kryo.KryoSerialization;
import com.drararix.commons.web.message.ILoadResourceBundle;
import com.drararix.framework.init.message.service.LoadResourceBundleService;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "commons.i18n")
public class InitDataAutoConfiguration implements SmartInitializingSingleton {

    private Logger logger = LoggerFactory.getLogger(InitDataAutoConfiguration.class);

    /**
     * Bound from the commons.i18n.languages property through setLanguages; when the set is empty
     * the thread starts and ends without loading anything.
     */
    private Set<String> languages = new HashSet<>();

    @Value("${spring.application.name}")
    private String applicationName;

    @Resource
    private Cache<String, byte[]> cache;

    @Bean
    @Qualifier("iLoadResourceBundle")
    public LoadResourceBundleService loadResourceBundleService() {
        return new LoadResourceBundleService();
    }

    /**
     * Runs once all singletons exist, so the loader bean and the injected cache are available
     * before the thread starts.
     */
    @Override
    public void afterSingletonsInstantiated() {
        ILoadResourceBundle iLoadResourceBundle = SpringContextUtil.getBean(ILoadResourceBundle.class);
        new InitI18nThread(iLoadResourceBundle).start();
    }

    class InitI18nThread extends Thread {
        private ILoadResourceBundle iLoadResourceBundle;

        InitI18nThread(ILoadResourceBundle iLoadResourceBundle) {
            this.iLoadResourceBundle = iLoadResourceBundle;
        }

        @Override
        public void run() {
            logger.info("i18n, start pull i18n data");

            for (String language : languages) {
                // A null map, which the loader returns on failure or when there is no data, skips
                // this language and moves on to the next.
                Map<String, Object> map = iLoadResourceBundle.load(applicationName, language);

                if (map != null) {
                    // Null or blank values become zero-length arrays instead of serialized text,
                    // so a value of " " is stored as new byte[0]; an existing key is overwritten.
                    map.forEach((k, v) -> cache.put(k, v == null || StringUtils.isBlank(v.toString()) ?
                            new byte[0] : KryoSerialization.serialize(v)));
                }
            }

            logger.info("i18n, pull i18n data end");
        }
    }

    public void setLanguages(Set<String> languages) {
        this.languages = languages;
    }
}
