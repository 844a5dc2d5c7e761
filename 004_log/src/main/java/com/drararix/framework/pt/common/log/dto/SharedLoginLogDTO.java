/*
 * Serializable login record holding the account, user, login type, time and client IP; Lombok's
 * @Data generates its accessors, equals, hashCode and toString.
 */
package com.drararix.framework.pt.common.log.dto;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 登入日志
 *
 */
@Data
public class SharedLoginLogDTO implements Serializable {

    private Long cid;

    private Long uid;

    private String account;

    private String loginType;

    private LocalDateTime gmtLogin;

    private String clientIp;
}
