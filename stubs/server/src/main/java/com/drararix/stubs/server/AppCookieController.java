/*
 * Stand-in for framework-pt's server side of AppApi and CookieApi, through the interfaces' own
 * mappings: the app logs are printed, and getByKey answers the asked cookies of the current request.
 */
package com.drararix.stubs.server;

import com.drararix.commons.util.JsonUtil;
import com.drararix.commons.web.response.Response;
import com.drararix.framework.pt.api.app.AppApi;
import com.drararix.framework.pt.api.app.domain.AppLogRequest;
import com.drararix.framework.pt.api.app.domain.AppNetworkLog;
import com.drararix.framework.pt.api.cookie.CookieApi;
import com.drararix.framework.pt.api.cookie.request.CookieGetRequest;
import com.drararix.framework.pt.api.dm.domain.dto.HrEmpDto;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@RestController
public class AppCookieController implements AppApi, CookieApi {

    @Override
    public Response<HrEmpDto> logRecord(AppLogRequest appLogRequest) {
        HttpServletRequest request = request();
        FrameworkPtController.print(request.getMethod(), request.getRequestURI(), request.getQueryString(), JsonUtil.toJson(appLogRequest));
        Response<HrEmpDto> response = new Response<>();
        response.setMsg("success");
        return response;
    }

    @Override
    public Map<String, Object> networkLog(AppNetworkLog netWorkRequest) {
        HttpServletRequest request = request();
        FrameworkPtController.print(request.getMethod(), request.getRequestURI(), request.getQueryString(), JsonUtil.toJson(netWorkRequest));
        return FrameworkPtController.envelope();
    }

    @Override
    public Response<Map<String, String>> getByKey(CookieGetRequest cookieGetRequest) {
        HttpServletRequest request = request();
        FrameworkPtController.print(request.getMethod(), request.getRequestURI(), request.getQueryString(), JsonUtil.toJson(cookieGetRequest));
        Map<String, String> values = new LinkedHashMap<>();
        for (Cookie cookie : request.getCookies() == null ? new Cookie[0] : request.getCookies()) {
            if (cookieGetRequest.getKeys() != null && cookieGetRequest.getKeys().contains(cookie.getName())) {
                values.put(cookie.getName(), cookie.getValue());
            }
        }
        Response<Map<String, String>> response = new Response<>();
        response.setMsg("success");
        response.setData(values);
        return response;
    }

    private static HttpServletRequest request() {
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }
}
