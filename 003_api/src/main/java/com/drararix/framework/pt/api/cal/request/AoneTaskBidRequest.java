/*
 * Serializable bean that holds a tenant, a single task bid and a list of task bids, with Lombok
 * accessors.
 */
package com.drararix.framework.pt.api.cal.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
@EqualsAndHashCode
@ToString
public class AoneTaskBidRequest implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompiling.
     */
    private static final long serialVersionUID = -90_000_062L;

    private Long tenantCid;

    private String taskBid;

    private List<String> taskBidList;
}
