/*
 * Names the tenant whose keys are asked for.
 */
package com.drararix.framework.pt.api.encrypt.domain.request;

import lombok.Data;

@Data
public class DecryptRequest {

    private Long cid;
}
