/*
 * Holds sub-task batch operation parameters on top of AbstractBase. It has the same filters as
 * AoneBatchSubOpRequest, but it declares no tenant field.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class BatchSubOpRequest extends AbstractBase {
    private String taskBid;
    private List<String> subTaskBidList;
    private List<String> taskStatus;
    private String searchLike;
    private String topic;

}
