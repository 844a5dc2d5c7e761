package com.drararix.framework.config.model;

import lombok.Data;

/**
 * 变更的配置项: key, 旧值, 新值
 */
@Data
public class ConfigData {

    private String key;

    private String oldValue;

    private String newValue;
}
