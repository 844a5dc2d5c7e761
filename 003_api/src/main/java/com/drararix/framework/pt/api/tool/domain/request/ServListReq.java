/*
 * Names the service whose node addresses are asked for.
 */
package com.drararix.framework.pt.api.tool.domain.request;

import lombok.Data;

@Data
public class ServListReq {

    private String serviceName;
}
