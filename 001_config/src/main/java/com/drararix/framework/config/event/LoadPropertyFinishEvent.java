/*
 * Signals that property loading has finished. RegistryRemoteConfigLongPoll reads msg as a boolean
 * flag and passes namespaces on when it starts long polling.
 */
package com.drararix.framework.config.event;

import org.springframework.context.ApplicationEvent;

public class LoadPropertyFinishEvent extends ApplicationEvent {

    private String msg;

    private String namespaces;


    /**
     * Polling starts only if msg parses as "true" (in any case); null or any other text leaves it
     * off.
     */
    public LoadPropertyFinishEvent(Object source, String msg, String namespaces) {
        super(source);
        this.msg = msg;
        this.namespaces = namespaces;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNamespaces() {
        return namespaces;
    }

    public void setNamespaces(String namespaces) {
        this.namespaces = namespaces;
    }
}
