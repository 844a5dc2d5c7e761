/*
 * Stand-in for the maker's commons core library: builds the headers that go with a Kafka message.
 */
package com.drararix.commons.core.header;

import java.util.LinkedHashMap;
import java.util.Map;

public class WtHeader {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public static WtHeader header() {
        return new WtHeader();
    }

    public WtHeader traceId(String traceId) {
        if (traceId != null) {
            headers.put("traceId", traceId);
        }
        return this;
    }

    public Map<String, String> build() {
        return headers;
    }
}
