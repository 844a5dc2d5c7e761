/*
 * Carries a single Long paramCid as a Lombok data object.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;

@Data
public class DmLoadHrOrgRequest extends AbstractBase {

    private Long paramCid;

}
