/*
 * Stand-in for the i18n service: answers the routes of I18nApi from <data>/i18n.json, a list of
 * entries {jointKey, language, cid, value, appName}, filtered by what the request carries.
 */
package com.drararix.stubs.server;

import com.drararix.commons.web.response.Response;
import com.drararix.shared.i18n.api.I18nApi;
import com.drararix.shared.i18n.domain.dto.I18nDTO;
import com.drararix.shared.i18n.domain.request.I18nQueryListRequest;
import com.drararix.shared.i18n.domain.request.I18nQueryRequest;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class I18nController implements I18nApi {

    @Value("${stub.data-dir:stubs/server/data}")
    private File dataDir;

    @Override
    public Response<List<I18nDTO>> getListI18n(I18nQueryListRequest request) {
        return success(entries().stream()
                .filter(entry -> matches(request.getLanguage(), entry.get("language")))
                .filter(entry -> matches(request.getAppName(), entry.get("appName")))
                .filter(entry -> request.getCid() == null || matches(String.valueOf(request.getCid()), entry.get("cid")))
                .filter(entry -> request.getJointKeys() == null || request.getJointKeys().contains(String.valueOf(entry.get("jointKey"))))
                .map(I18nController::toDto).collect(Collectors.toList()));
    }

    @Override
    public Response<I18nDTO> getI18n(I18nQueryRequest request) {
        return success(entries().stream()
                .filter(entry -> matches(request.getLanguage(), entry.get("language")))
                .filter(entry -> request.getCid() == null || matches(String.valueOf(request.getCid()), entry.get("cid")))
                .filter(entry -> matches(request.getJointKey(), entry.get("jointKey")))
                .map(I18nController::toDto).findFirst().orElse(null));
    }

    private static boolean matches(String asked, Object value) {
        return asked == null || Objects.equals(asked, value == null ? null : String.valueOf(value));
    }

    private static I18nDTO toDto(Map<String, Object> entry) {
        I18nDTO dto = new I18nDTO();
        dto.setJointKey((String) entry.get("jointKey"));
        dto.setValue((String) entry.get("value"));
        dto.setCid(entry.get("cid") == null ? null : Long.valueOf(String.valueOf(entry.get("cid"))));
        return dto;
    }

    private static <T> Response<T> success(T data) {
        Response<T> response = new Response<>();
        response.setMsg("success");
        response.setData(data);
        return response;
    }

    private List<Map<String, Object>> entries() {
        try {
            return new ObjectMapper().readValue(new File(dataDir, "i18n.json"), new TypeReference<List<Map<String, Object>>>() {
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
