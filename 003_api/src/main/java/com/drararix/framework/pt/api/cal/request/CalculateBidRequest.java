/*
 * Wraps a single bid on top of AbstractBase; Lombok equality compares only that bid, not inherited
 * fields.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class CalculateBidRequest extends AbstractBase {
    private String bid;



}
