/*
 * Stand-in for the maker's shared i18n library: asks for the texts of an application or of keys.
 */
package com.drararix.shared.i18n.domain.request;

import java.util.List;

import lombok.Data;

@Data
public class I18nQueryListRequest {

    private String type;

    private String f1;

    private String language;

    private String appName;

    private Long cid;

    private List<String> jointKeys;
}
