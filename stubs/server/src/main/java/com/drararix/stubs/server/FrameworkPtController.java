/*
 * Plain stand-in for the framework-pt service (the real one would outgrow all its callers): every
 * route of the 003_api clients prints the call and answers the success envelope with no data.
 */
package com.drararix.stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FrameworkPtController {

    @RequestMapping({"/calSch/**", "/aone/**", "/hr/**", "/log/**", "/jenkins/**", "/notice/**", "/token/**",
            "/logLevel/**", "/tool/**", "/listDataChangeLogByDataRange", "/listDataChangeLogByDataBid",
            "/listDataChangeLogByPage", "/getChangeLogByDataBids", "/listEidByDateRange"})
    public Map<String, Object> call(HttpServletRequest request) throws IOException {
        print(request.getMethod(), request.getRequestURI(), request.getQueryString(),
                StreamUtils.copyToString(request.getInputStream(), StandardCharsets.UTF_8));
        return envelope();
    }

    static void print(String method, String path, String query, String body) {
        System.out.println("framework-pt: " + method + " " + path + (query == null ? "" : "?" + query) + " " + body);
    }

    static Map<String, Object> envelope() {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", 0);
        envelope.put("msg", "success");
        envelope.put("data", null);
        return envelope;
    }
}
