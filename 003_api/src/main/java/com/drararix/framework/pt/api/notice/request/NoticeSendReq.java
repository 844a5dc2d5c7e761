/*
 * A notice to send: its channel, receivers, title and content.
 */
package com.drararix.framework.pt.api.notice.request;

import com.drararix.commons.core.base.AbstractBase;

import java.util.List;

import lombok.Data;

@Data
public class NoticeSendReq extends AbstractBase {

    private String channel;

    private List<String> receivers;

    private String title;

    private String content;
}
