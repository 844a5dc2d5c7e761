/*
 * Reacts to ConfigEvent in one of two ways: it reloads one namespace through the application's
 * ILoadPropety bean, or it refreshes the whole environment and rebuilds refresh-scoped beans. The
 * choice depends on LocalCache. The special path is taken only when the app id is cached and the
 * namespace is registered under it. Every other event, for an unknown app or an unregistered
 * namespace, gets the full refresh.
 */
package com.drararix.framework.config.listener;

import com.drararix.commons.core.util.SpringContextUtil;
import com.drararix.framework.config.event.ConfigEvent;
import com.drararix.framework.config.model.ConfigDTO;
import com.drararix.framework.config.util.LocalCache;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.context.refresh.ContextRefresher;
import org.springframework.cloud.context.scope.refresh.RefreshScope;
import org.springframework.context.event.EventListener;

/**
 * refresh actively
 */
public class PropertyChangeListener {

    private static final Map<String, List<String>> mulitValueMap = new HashMap<>();

    static {
        mulitValueMap.put("framework-gateway", Arrays.asList("auth", "authorized-hr", "authorized-payroll", "authorized-time", "authorized-time", "authorized-schedule", "authorized-shared", "authorized-other"));
        mulitValueMap.put("framework-gateway-main", Arrays.asList("auth", "authorized-hr", "authorized-payroll", "authorized-time", "authorized-time", "authorized-schedule", "authorized-shared", "authorized-other"));
    }

    private static final Logger logger = LoggerFactory.getLogger(PropertyChangeListener.class);

    @EventListener
    public void doAction(ConfigEvent configEvent) {
        logger.info("received event {},appId:{}, namespace:{}", "configEvent", configEvent.getAppId(), configEvent.getNamespaceName());
        if (LocalCache.contains(configEvent.getAppId())) {
            // A known app with an unregistered namespace falls through to the full refresh, the
            // same as an unknown app.
            if (LocalCache.containsNamespaces(configEvent.getAppId(), configEvent.getNamespaceName())) {
                logger.info("property need special handle");
                ILoadPropety iLoadPropety = SpringContextUtil.getBean(ILoadPropety.class);
                // When the lookup yields null, the event is dropped: there is neither a reload nor
                // a refresh.
                if (iLoadPropety != null) {
                    logger.info("get ILoadProperty impl, class:{}", iLoadPropety.getClass());
                    //构造 configDTO
                    ConfigDTO configDTO = new ConfigDTO();
                    configDTO.setAppId(configEvent.getAppId());
                    configDTO.setNamespaceName(configEvent.getNamespaceName());
                    // ConfigEvent carries no cluster here, so it is fixed to "default".
                    // PropertyConsumeImpl instead passes the message's own DTO.
                    configDTO.setCluster("default");
                    iLoadPropety.loadProperty(configDTO);
                }
            } else {
                logger.info("recieved property, refresh environment");
                // refreshEnvironment rebinds property sources and publishes
                // EnvironmentChangeEvent, which EvnChangeListener turns into ConfigChangeEvent.
                // refreshAll then discards @RefreshScope beans so they are rebuilt from the new
                // values. Running them in the other order would rebuild the beans from stale
                // values.
                SpringContextUtil.getBean(ContextRefresher.class).refreshEnvironment();
                SpringContextUtil.getBean(RefreshScope.class).refreshAll();
            }
        } else {
            //刷新上下文
            logger.info("recieved property, refresh environment");
            SpringContextUtil.getBean(ContextRefresher.class).refreshEnvironment();
            SpringContextUtil.getBean(RefreshScope.class).refreshAll();
        }
    }

}
