/*
 * Stand-in for the maker's shared i18n library: asks for the text of one key.
 */
package com.drararix.shared.i18n.domain.request;

import lombok.Data;

@Data
public class I18nQueryRequest {

    private String jointKey;

    private Long cid;

    private String language;
}
