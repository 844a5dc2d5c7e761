/*
 * Fetches i18n entries from a local bean named i18nQueryFacadeImpl, called by reflection when
 * shared.i18n.islocal is true, or through I18nApi otherwise. load asks for all "java" entries of
 * one application and language and returns them keyed as jointKey:language:cid. loadSingle and
 * loadBatch look entries up by cid and key and return small maps with the fields key, val and cid.
 * Every method catches exceptions, logs the stack trace and returns null. Null is also returned
 * for a failed response or when there is no data.
 */
package com.drararix.framework.init.message.service;

import cn.hutool.core.util.ReflectUtil;

import com.drararix.commons.core.util.SpringContextUtil;
import com.drararix.commons.util.JsonUtil;
import com.drararix.commons.web.message.ILoadResourceBundle;
import com.drararix.commons.web.response.Response;
import com.drararix.shared.i18n.api.I18nApi;
import com.drararix.shared.i18n.domain.dto.I18nDTO;
import com.drararix.shared.i18n.domain.request.I18nQueryListRequest;
import com.drararix.shared.i18n.domain.request.I18nQueryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

public class LoadResourceBundleService implements ILoadResourceBundle {

    private Logger logger = LoggerFactory.getLogger(LoadResourceBundleService.class);

    @Autowired
    private I18nApi i18nApi;
    // 是否为单体模式
    @Value("${shared.i18n.islocal:false}")
    private boolean isLocal;


    @Override
    public Map<String, Object> load(String applicationName, String languageTag) {
        try {
            // Only the part before the first hyphen is sent as F1: "order-service" gives "order",
            // and a name without a hyphen is sent whole.
            String[] arr = applicationName.split("-");

            I18nQueryListRequest i18nQueryRequest = new I18nQueryListRequest();
            i18nQueryRequest.setType("java");
            i18nQueryRequest.setF1(arr[0]);
            i18nQueryRequest.setLanguage(languageTag);
            i18nQueryRequest.setAppName(applicationName);

            Response<List<I18nDTO>> response = null;
            if (isLocal) {
                // Lookup by bean name and a call by method name; a missing bean or method throws,
                // and the catch below turns that into null.
                Object obj = SpringContextUtil.getBean("i18nQueryFacadeImpl");
                response = ReflectUtil.invoke(obj, "getListI18n", i18nQueryRequest);
            } else {
                response = i18nApi.getListI18n(i18nQueryRequest);
            }
            // A non-zero code means failure; a null response skips this check and ends at the
            // "data is null" log.
            if (response != null && response.getCode() != 0) {
                logger.error("i18n, pull data failure, msg:{}", JsonUtil.toJson(response));
                return null;
            }

            if (response != null) {
                List<I18nDTO> list = response.getData();

                if (list != null && !list.isEmpty()) {
                    Map<String, Object> map = new HashMap<>();

                    for (I18nDTO i18nDTO : list) {
                        // For jointKey "msg.ok", language "en" and cid 3 the key is "msg.ok:en:3".
                        // A repeated key keeps the last value, and an empty list falls through to
                        // null.
                        map.put(String.format("%s:%s:%s", i18nDTO.getJointKey(), languageTag, i18nDTO.getCid()), i18nDTO.getValue());
                    }

                    return map;
                }
            }

            logger.info("i18n, init pull data is null");
        } catch (Exception e) {
            logger.error(ExceptionUtils.getStackTrace(e));
        }

        return null;
    }

    public Map<String, String> loadSingle(Long cid, String key, String languageTag) {
        try {
            I18nQueryRequest request = new I18nQueryRequest();
            request.setJointKey(key);
            request.setCid(cid);
            request.setLanguage(languageTag);

            Response<I18nDTO> response = null;
            if (isLocal) {
                Object obj = SpringContextUtil.getBean("i18nQueryFacadeImpl");
                response = ReflectUtil.invoke(obj, "getI18n", request);
            } else {
                response = i18nApi.getI18n(request);
            }
            Map<String, String> map = new HashMap<>();
            // Only a null response or null data gives null here; the response code is not
            // inspected, unlike in load.
            if (response == null) {
                return null;
            } else {
                I18nDTO i18nDTO = response.getData();
                if (i18nDTO == null) {
                    return null;
                }

                map.put("key", i18nDTO.getJointKey());
                map.put("val", i18nDTO.getValue());
                // String.valueOf turns a null cid into the text "null".
                map.put("cid", String.valueOf(i18nDTO.getCid()));
                return map;
            }
        } catch (Exception e) {
            logger.error(ExceptionUtils.getStackTrace(e));
        }
        return null;
    }

    public Map<String, Map<String, String>> loadBatch(Long cid, List<String> keys, String languageTag) {
        try {
            I18nQueryListRequest request = new I18nQueryListRequest();
            request.setType("java");
            request.setLanguage(languageTag);
            request.setCid(cid);
            request.setJointKeys(keys);

            Response<List<I18nDTO>> response = null;
            if (isLocal) {
                Object obj = SpringContextUtil.getBean("i18nQueryFacadeImpl");
                response = ReflectUtil.invoke(obj, "getListI18n", request);
            } else {
                response = i18nApi.getListI18n(request);
            }

            // A null response throws here and ends in the catch block, which returns null.
            if (!response.isSuccess()) {
                logger.error("i18n, pull data failure, msg:{}", JsonUtil.toJson(response));
                return null;
            }
            if (response.getData() != null) {
                Map<String, Map<String, String>> result = new HashMap<>();
                List<I18nDTO> i18nDTOs = response.getData();
                i18nDTOs.stream().forEach(
                        i18nDTO -> {
                            Map<String, String> tmpResult = new HashMap<>();
                            tmpResult.put("key", i18nDTO.getJointKey());
                            tmpResult.put("val", i18nDTO.getValue());
                            tmpResult.put("cid", String.valueOf(i18nDTO.getCid()));
                            // Entries are keyed by jointKey alone, so two DTOs with the same key
                            // but different cids leave only the later one in the result.
                            result.put(i18nDTO.getJointKey(), tmpResult);
                        }
                );
                return result;
            }
            // Reached only when the data is null; an empty list instead returns an empty map
            // above.
            logger.info("i18n, init pull data is null");
        } catch (Exception e) {
            logger.error(ExceptionUtils.getStackTrace(e));
        }
        return null;
    }
}
