/*
 * Maps a type string to a class name, an index name and a table name; the single constant pairs
 * "login" with the shared login DTO's class name, and getByType finds a constant by its type.
 */
package com.drararix.framework.pt.common.log.constant;

import com.drararix.framework.pt.common.log.dto.SharedLoginLogDTO;

import org.apache.commons.lang3.StringUtils;

/**
 * 定义登入日志存入数据库 索引名称和表名
 *
 */
public enum LogTypeEnum {

    /**
     * 登入日志
     */
    LOGIN("login", SharedLoginLogDTO.class.getName(), "shared_login_index", "shared_login_log");

    private String type;

    private String className;

    private String indexName;

    private String tableName;

    /**
     * Returns null for null or empty input, and for any string matching no constant; matching is
     * exact and case-sensitive, so "LOGIN" yields null.
     */
    public static LogTypeEnum getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (LogTypeEnum value : values()) {
            if (value.getType().equals(type)) {
                return value;
            }
        }
        return null;
    }

    LogTypeEnum(String type, String className, String indexName, String tableName) {
        this.type = type;
        this.className = className;
        this.indexName = indexName;
        this.tableName = tableName;
    }

    public String getType() {
        return type;
    }

    public String getClassName() {
        return className;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getTableName() {
        return tableName;
    }
}
