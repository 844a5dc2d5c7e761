/*
 * Stand-in for the auto-configuration of the maker's commons libraries: registers the beans that
 * they register in a real service.
 */
package com.drararix.commons.core.autoconfigure;

import com.drararix.commons.core.util.SpringContextUtil;
import com.drararix.commons.serializer.lz4.Lz4Serialization;
import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CommonsStubAutoConfiguration {

    @Bean
    public static SpringContextUtil springContextUtil() {
        return new SpringContextUtil();
    }

    @Bean
    @ConditionalOnMissingBean(name = "cache")
    public Cache<String, byte[]> cache() {
        return Caffeine.newBuilder().build();
    }

    @Bean
    public Lz4Serialization lz4Serialization() {
        return new Lz4Serialization();
    }
}
