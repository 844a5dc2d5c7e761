/*
 * Body of the message list of one topic and message key.
 */
package com.drararix.framework.pt.api.mqConsole.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import lombok.Data;

@Data
public class MessageList2Request extends AbstractQuery {

    private String topic;

    private String key;
}
