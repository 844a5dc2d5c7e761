/*
 * Body of the detail of one message of a topic.
 */
package com.drararix.framework.pt.api.mqConsole.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;

@Data
public class MessageDetailRequest extends AbstractBase {

    private String topic;

    private String msgId;
}
