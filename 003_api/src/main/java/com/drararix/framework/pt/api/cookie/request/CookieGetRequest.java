/*
 * Names the cookie keys whose values are asked for.
 */
package com.drararix.framework.pt.api.cookie.request;

import java.util.List;

import lombok.Data;

@Data
public class CookieGetRequest {

    private List<String> keys;
}
