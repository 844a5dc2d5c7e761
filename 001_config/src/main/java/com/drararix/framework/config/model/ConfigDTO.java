package com.drararix.framework.config.model;

import java.util.Map;

import lombok.Data;

/**
 * 配置中心返回的namespace配置: namespaceName带扩展名, 如application.yml
 */
@Data
public class ConfigDTO {

    private String appId;

    private String cluster;

    private String namespaceName;

    private Map<String, String> configurations;
}
