/*
 * Pairs taskBid with gmtPlan, a LocalDateTime holding no zone or offset; Lombok @Data adds
 * accessors.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class UpdateGmtPlanRequest extends AbstractBase {
    private LocalDateTime gmtPlan;
    private String taskBid;
}
