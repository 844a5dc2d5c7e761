/*
 * Holds a taskBid and a Boolean onlyReCalFail, which can be null as well as true or false.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;
import lombok.Data;

@Data
public class ReCalRequest extends AbstractBase{
    private String taskBid;
    private Boolean onlyReCalFail;
}
