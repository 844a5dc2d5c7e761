package com.drararix.framework.config.util.http;

/**
 * http请求: url和读超时(毫秒)
 */
public class HttpRequest {
    private final String m_url;
    private int m_readTimeout = 10000;

    public HttpRequest(String url) {
        this.m_url = url;
    }

    public String getUrl() {
        return m_url;
    }

    public int getReadTimeout() {
        return m_readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.m_readTimeout = readTimeout;
    }
}
