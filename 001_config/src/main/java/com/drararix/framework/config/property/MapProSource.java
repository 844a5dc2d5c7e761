package com.drararix.framework.config.property;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.core.env.MapPropertySource;

/**
 * key-value形式的配置
 */
public class MapProSource extends MapPropertySource {

    public MapProSource(String name, Map<String, String> source) {
        super(name, new LinkedHashMap<>(source));
    }
}
