/*
 * Translates Spring Cloud's EnvironmentChangeEvent into the framework's ConfigChangeEvent. For
 * each changed key, it pairs the previous value from the "old" table in LocalCache with the
 * current value from the context's Environment. It then republishes the result through the same
 * context. The event's namespace is taken from the first key found in the old or new table, and
 * otherwise from the namespace cached under "namespace". Both servlet web contexts and reactive
 * web server contexts are supported as the event source.
 */
package com.drararix.framework.config.listener;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.drararix.commons.util.JsonUtil;
import com.drararix.framework.config.event.ConfigChangeEvent;
import com.drararix.framework.config.model.ConfigData;
import com.drararix.framework.config.util.LocalCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.web.reactive.context.AnnotationConfigReactiveWebServerApplicationContext;
import org.springframework.cloud.context.environment.EnvironmentChangeEvent;
import org.springframework.context.event.EventListener;
import org.springframework.core.env.Environment;
import org.springframework.web.context.ConfigurableWebApplicationContext;

public class EvnChangeListener {

    private Logger logger = LoggerFactory.getLogger(EvnChangeListener.class);

    @EventListener
    public void changeEevent(EnvironmentChangeEvent event) {
        //构造个config event 事件， 供应用系统监听
        logger.info("evnChangeListener recieved event, data:{}, start dispatch", JsonUtil.toJson(event.getKeys()));
        Object source = event.getSource();
        Environment environment = null;
        try {
            // The source is tried as a servlet web context first; if that cast fails, the error is
            // logged and environment stays null, so the reactive cast below is used.
            environment = ((ConfigurableWebApplicationContext)source).getEnvironment();
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        if (null == environment) {
            environment = ((AnnotationConfigReactiveWebServerApplicationContext)source).getEnvironment();
        }
        // If no keys changed, nothing is published and only the closing log line runs.
        if (!event.getKeys().isEmpty()) {
            // LocalCache must already hold "namespace" and "appId" at this point.
            String namespace = LocalCache.get("namespace").toString();
            String appId = LocalCache.get("appId").toString();
            // The tables are laid out with row = namespace and column = property key. A missing
            // table is replaced by an empty one, so lookups below simply miss.
            Table<String, String, Object> oldValMap = LocalCache.containsKey("old") ? (Table<String, String, Object>) LocalCache.get("old") : HashBasedTable.create();
            Table<String, String, Object> newValMap = LocalCache.containsKey("new") ? (Table<String, String, Object>) LocalCache.get("new") : HashBasedTable.create();
            List<ConfigData> list = new ArrayList<>();
            ConfigChangeEvent configChangeEvent = null;
            String nspace = "";
            for (String key : event.getKeys()) {
                ConfigData configData = new ConfigData();
                // The namespace is chosen once, from the first key present in either table; later
                // keys never change it. For example, with keys [a, b] and a found only in the new
                // table under ns1, the event and the old-value lookups use ns1.
                if (configChangeEvent == null) {
                    if (oldValMap.containsColumn(key)) {
                        // If a key exists in several namespaces, whichever namespace the column
                        // map yields first is taken.
                        nspace = oldValMap.column(key).keySet().iterator().next();
                        // The event wraps the same list that is still being filled, so it ends up
                        // holding every key, not just the ones seen so far.
                        configChangeEvent = new ConfigChangeEvent(nspace, appId, list);
                    } else if (newValMap.containsColumn(key)) {
                        nspace = newValMap.column(key).keySet().iterator().next();
                        configChangeEvent = new ConfigChangeEvent(nspace, appId, list);
                    }
                }
                // a key of another namespace changed in the same refresh keeps its own old value
                Map<String, Object> map = oldValMap.column(key);
                configData.setKey(key);
                // The chosen namespace's old value is preferred, then any other namespace's, then
                // "" for a newly added key. For example, key x with old {ns2: "5"} and nspace ns1
                // gives "5".
                configData.setOldValue(map.containsKey(nspace) ? map.get(nspace).toString()
                        : map.values().stream().findFirst().map(Object::toString).orElse(""));
                // The new value is read from the already refreshed environment; a key that was
                // removed gets "".
                configData.setNewValue(environment.getProperty(key, ""));
                list.add(configData);
            }
            // When no key appears in either table, the namespace cached at load time is used.
            if (configChangeEvent == null) {
                configChangeEvent = new ConfigChangeEvent(namespace, appId, list);
            }
            // The event is published on the servlet context first; on ClassCastException it falls
            // back to the reactive context.
            try {
                ((ConfigurableWebApplicationContext)source).publishEvent(configChangeEvent);
            } catch (ClassCastException e) {
                logger.error(e.getMessage());
                ((AnnotationConfigReactiveWebServerApplicationContext)source).publishEvent(configChangeEvent);
            }
        }
        logger.info("evnChangeListener recieved evnet, dispatched success");
    }

}
