/*
 * Adds a list of task bids to AbstractBase; generated equality and hashing cover only that list.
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
public class BatchTaskBidRequest extends AbstractBase {
    private List<String> taskBidList;
}
