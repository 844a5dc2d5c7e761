/*
 * Consumes property-change messages. Records whose key is exactly "property" carry a JSON
 * ConfigDTO naming an app and a namespace. For the gateway app ids in the static map, the
 * namespaces listed there go to the application's ILoadPropety bean; every other property message
 * triggers a ContextRefresher environment refresh. Records with any other key, or a null key, are
 * only logged.
 */
package com.drararix.framework.config.listener;

import com.drararix.commons.api.property.IPropertyConsume;
import com.drararix.commons.api.property.model.ConsumerModel;
import com.drararix.commons.core.util.SpringContextUtil;
import com.drararix.commons.util.JsonUtil;
import com.drararix.framework.config.model.ConfigDTO;
import com.drararix.framework.config.property.LoadRemotePropertySource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.context.refresh.ContextRefresher;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ConfigurableApplicationContext;

public class PropertyConsumeImpl implements IPropertyConsume {

    private static final Logger logger = LoggerFactory.getLogger(PropertyConsumeImpl.class);

    private ApplicationEventPublisher publisher;

    private LoadRemotePropertySource loadRemotePropertySource;

    @Autowired
    private ConfigurableApplicationContext applicationContext;

    @Value("${spring.application.name}")
    private String applicationName;

    /**
     * Maps an app id, matched exactly, to the namespaces that are reloaded through ILoadPropety
     * instead of by refresh. This list includes "gray", whereas PropertyChangeListener keeps its
     * own list by way of LocalCache.
     */
    private static final Map<String, List<String>> mulitValueMap = new HashMap<>();

    static {
        mulitValueMap.put("framework-gateway", Arrays.asList("auth", "authorized-hr", "authorized-payroll", "authorized-time", "authorized-time", "authorized-schedule", "authorized-shared", "gray"));
        mulitValueMap.put("framework-gateway-main", Arrays.asList("auth", "authorized-hr", "authorized-payroll", "authorized-time", "authorized-time", "authorized-schedule", "authorized-shared", "gray"));
    }


    @Override
    public void consume(ConsumerModel<String, String> consumerRecord) {
        String key = consumerRecord.key();
        // Blank, null or other keys all go to the logging branch below.
        if (StringUtils.isNotBlank(key) && key.equals("property")) {
            String value = consumerRecord.value();
            ConfigDTO configDTO = JsonUtil.toObj(value, ConfigDTO.class);
            // When the conversion yields null, the record is ignored.
            if (configDTO != null) {
                // Apps absent from the map get null and always refresh. For example, app
                // "framework-gateway" with namespace "gray" is reloaded specially, while namespace
                // "application" refreshes.
                List<String> list = mulitValueMap.get(configDTO.getAppId());
                if (list != null && list.contains(configDTO.getNamespaceName())) {
                    logger.info("property need special handle");
                    ILoadPropety iLoadPropety = SpringContextUtil.getBean(ILoadPropety.class);
                    // If no ILoadPropety bean is returned, nothing is reloaded and no refresh
                    // happens for this record.
                    if (iLoadPropety != null) {
                        logger.info("get ILoadProperty impl, class:{}", iLoadPropety.getClass());
                        iLoadPropety.loadProperty(configDTO);
                    }
                } else {
                    logger.info("recieved property, refresh environment");
                    // Rebinds property sources and publishes EnvironmentChangeEvent for
                    // EvnChangeListener. Unlike PropertyChangeListener, this path does not call
                    // RefreshScope.refreshAll.
                    SpringContextUtil.getBean(ContextRefresher.class).refreshEnvironment();
                }
            }

        } else {
            logger.info("start consum i18n msg");
        }
    }


    public void setLoadRemotePropertySource(LoadRemotePropertySource loadRemotePropertySource) {
        this.loadRemotePropertySource = loadRemotePropertySource;
    }
}
