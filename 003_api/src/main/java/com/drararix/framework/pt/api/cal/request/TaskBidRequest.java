/*
 * Lombok bean pairing taskBid with an Integer sortLevel; both fields may be null.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;
import lombok.Data;

@Data
public class TaskBidRequest extends AbstractBase{
    private String taskBid;
    private Integer sortLevel;
}
