/*
 * Stand-in for the maker's shared i18n library: Feign client of the i18n service.
 */
package com.drararix.shared.i18n.api;

import com.drararix.commons.web.response.Response;
import com.drararix.shared.i18n.domain.dto.I18nDTO;
import com.drararix.shared.i18n.domain.request.I18nQueryListRequest;
import com.drararix.shared.i18n.domain.request.I18nQueryRequest;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "shared-i18n")
public interface I18nApi {

    @PostMapping("/i18n/getListI18n")
    Response<List<I18nDTO>> getListI18n(@RequestBody I18nQueryListRequest request);

    @PostMapping("/i18n/getI18n")
    Response<I18nDTO> getI18n(@RequestBody I18nQueryRequest request);
}
