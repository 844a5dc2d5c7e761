/*
 * Body of the message list of one topic within a time window.
 */
package com.drararix.framework.pt.api.mqConsole.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import lombok.Data;

@Data
public class MessageListRequest extends AbstractQuery {

    private String topic;

    private Long begin;

    private Long end;
}
