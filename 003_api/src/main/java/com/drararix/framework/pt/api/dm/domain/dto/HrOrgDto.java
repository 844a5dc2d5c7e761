/*
 * An employee's parent organisation.
 */
package com.drararix.framework.pt.api.dm.domain.dto;

import lombok.Data;

@Data
public class HrOrgDto {

    /**
     * Numeric id of this organisation; parentDid holds another of the same kind.
     */
    private Integer did;

    private String name;

    private Integer parentDid;
}
