package com.drararix.framework.config.property;

import com.drararix.framework.config.util.http.HttpUtil;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.io.ByteArrayResource;

/**
 * 以context命名的配置文件: 解析yml, properties文本; xml文本整体放在content中
 */
public class ConfigPropertySource extends EnumerablePropertySource<HttpUtil> {

    private final Properties properties = new Properties();

    public ConfigPropertySource(String context, HttpUtil source) {
        super(context, source);
    }

    public String getContext() {
        return getName();
    }

    protected void parseValue(String value, ConfigProperties.Format format) {
        switch (format) {
            case YAML:
                YamlPropertiesFactoryBean yaml = new YamlPropertiesFactoryBean();
                yaml.setResources(new ByteArrayResource(value.getBytes()));
                properties.putAll(yaml.getObject());
                return;
            case PROPERTIES:
                try {
                    properties.load(new StringReader(value));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return;
            case XML:
                properties.put("content", value);
                return;
            default:
                throw new IllegalStateException("Unknown format " + format + " for context " + getName());
        }
    }

    @Override
    public String[] getPropertyNames() {
        return properties.stringPropertyNames().toArray(new String[0]);
    }

    @Override
    public Object getProperty(String name) {
        return properties.get(name);
    }
}
