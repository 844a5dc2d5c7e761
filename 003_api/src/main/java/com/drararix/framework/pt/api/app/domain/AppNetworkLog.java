/*
 * A failed network call that the app reports back.
 */
package com.drararix.framework.pt.api.app.domain;

import lombok.Data;

@Data
public class AppNetworkLog {

    private String url;

    private Integer httpCode;

    private String errorMsg;

    private String appVersion;
}
