/*
 * Pairs a field code with a sort direction that defaults to lowercase "asc".
 */
package com.drararix.framework.pt.api.log.domain.vo;

import lombok.Data;

@Data
public class OrderbyDTO {
    private String fieldCode;
    private String sort = "asc";
}
