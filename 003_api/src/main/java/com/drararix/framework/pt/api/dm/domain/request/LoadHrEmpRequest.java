/*
 * Carries one Long paramCid with Lombok accessors and no declared validation.
 */
package com.drararix.framework.pt.api.dm.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;

@Data
public class LoadHrEmpRequest extends AbstractBase {

    private Long paramCid;

}
