/*
 * Stand-in for the maker's shared i18n library: one text of a key for a tenant.
 */
package com.drararix.shared.i18n.domain.dto;

import lombok.Data;

@Data
public class I18nDTO {

    private String jointKey;

    private String value;

    private Long cid;
}
