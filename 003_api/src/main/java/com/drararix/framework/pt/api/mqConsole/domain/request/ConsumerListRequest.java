/*
 * Body of the consumer list query.
 */
package com.drararix.framework.pt.api.mqConsole.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import lombok.Data;

@Data
public class ConsumerListRequest extends AbstractQuery {

    private String consumerGroup;
}
