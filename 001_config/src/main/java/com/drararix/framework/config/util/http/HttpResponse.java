/*
 * Pairs an HTTP status code with a response body of type T. Both fields are final and are set only
 * by the constructor.
 */
package com.drararix.framework.config.util.http;

public class HttpResponse<T> {
  private final int m_statusCode;
  private final T m_body;

  public HttpResponse(int statusCode, T body) {
    this.m_statusCode = statusCode;
    this.m_body = body;
  }

  public int getStatusCode() {
    return m_statusCode;
  }

  public T getBody() {
    return m_body;
  }
}
