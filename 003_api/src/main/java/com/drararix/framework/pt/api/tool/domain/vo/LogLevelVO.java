/*
 * One logger of a service and its level, as LogLevelRequest describes it.
 */
package com.drararix.framework.pt.api.tool.domain.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class LogLevelVO implements Serializable {

    private String serviceName;

    private String loggerName;

    private String logLevel;

    private String urls;
}
