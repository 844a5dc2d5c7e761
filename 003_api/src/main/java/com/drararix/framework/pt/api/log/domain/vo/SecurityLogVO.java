/*
 * Describes one security log record: operator identity and IP, page, API URL, client details and
 * view time, plus optional file information and viewEids. Lombok generates the accessors, and
 * @NotNull marks the fields that bean validation requires.
 */
package com.drararix.framework.pt.api.log.domain.vo;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SecurityLogVO {
    @NotNull
    private String bid;

    @NotNull
    private Long cid;

    @NotNull
    private Long operatorUid;

    private Integer operatorEid;

    private String operatorEmployeeCode;

    private String pageName;

    private String referer;

    @NotNull
    private String apiUrl;

    private String ua;

    @NotNull
    private LocalDateTime viewTime;

    private String appVersion;

    private String operatorIp;

    private List<Integer> viewEids;

    private String fileName;
    private String filePath;
}
