/*
 * Serializable log entry pairing a log type with arbitrary content; Lombok generates the
 * accessors.
 */
package com.drararix.framework.pt.log.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统内日志: 日志类型和内容
 *
 */
@Data
public class CommonLogDTO implements Serializable {

    private String logType;

    private Object info;
}
