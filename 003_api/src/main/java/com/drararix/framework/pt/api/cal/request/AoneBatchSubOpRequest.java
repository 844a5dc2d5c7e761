/*
 * Serializable bean that holds a tenant, a task bid, sub-task bids and sub-task filters. Lombok
 * generates its accessors, equality and string form.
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
public class AoneBatchSubOpRequest implements Serializable {
    private Long tenantCid;
    private String taskBid;
    private List<String> subTaskBidList;
    private List<String> taskStatus;
    private String searchLike;
    private String topic;


}
