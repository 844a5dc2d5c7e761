/*
 * Bootstrap locator that fetches configuration from the config server over HTTP and merges it into
 * one composite property source named config. locate adds a group name, loads the shared
 * namespaces under the common id and then the app's own namespaces, and settles which logging file
 * to fetch and where logging.config points. It then optionally publishes a LoadPropertyFinishEvent
 * for long polling, snapshots all values into LocalCache and points EncryptSupport at the first
 * encrypt.url it finds. loadPropertySource makes one request per namespace file and turns the
 * reply into a property source or, for XML, a rewritten logging file. setApplicationContext must
 * run before locate whenever long polling is on, because the event is published through that
 * context.
 */
package com.drararix.framework.config.property;

import cn.hutool.cache.impl.LFUCache;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Lists;
import com.google.common.collect.Table;
import com.google.common.escape.Escaper;
import com.google.common.net.UrlEscapers;
import com.drararix.commons.time.utils.CollectionUtil;
import com.drararix.commons.util.JsonUtil;
import com.drararix.framework.config.event.LoadPropertyFinishEvent;
import com.drararix.framework.config.model.ConfigDTO;
import com.drararix.framework.config.util.LocalCache;
import com.drararix.framework.config.util.http.HttpRequest;
import com.drararix.framework.config.util.http.HttpResponse;
import com.drararix.framework.config.util.http.HttpUtil;
import com.drararix.framework.config.util.xml.XmlParse;

import encrypt.service.impl.EncryptSupport;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.cloud.bootstrap.config.PropertySourceLocator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.annotation.Order;
import org.springframework.core.env.CompositePropertySource;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.util.ReflectionUtils;
import org.xml.sax.SAXException;

@Order(0)
public class ConfigPropertySourceLocator implements PropertySourceLocator, ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(ConfigPropertySourceLocator.class);

    /**
     * Escapes each segment, so a slash or space in an id or file name cannot split the request
     * path.
     */
    private static final Escaper pathEscaper = UrlEscapers.urlPathSegmentEscaper();
    /**
     * Filled as configs/{appId}/{clusterName}/{namespace} by loadPropertySource.
     */
    private static final String path = "configs/%s/%s/%s";
    private final HttpUtil httpUtil;
    private final ConfigProperties properties;
    private final List<String> contexts = new ArrayList<>();
    private final LinkedHashMap<String, Long> contextIndex = new LinkedHashMap<>();
    private Set<String> standardSources = new HashSet<>(
            Arrays.asList("systemProperties", "systemEnvironment", "jndiProperties",
                    "servletConfigInitParams", "servletContextInitParams", "configurationProperties"));
    private ApplicationContext applicationContext;

    private LFUCache<String, Object> cache;

    public ConfigPropertySourceLocator(HttpUtil httpUtil, ConfigProperties properties) {
        this.httpUtil = httpUtil;
        this.properties = properties;
    }

    /**
     * @return The contexts to load.
     */
    @Deprecated
    public List<String> getContexts() {
        return contexts;
    }

    public LinkedHashMap<String, Long> getContextIndexes() {
        return contextIndex;
    }

    /**
     * Keeps the "config" composite whole, so that LoadRemotePropertySource can add to it later.
     */
    @Override
    public Collection<PropertySource<?>> locateCollection(Environment environment) {
        PropertySource<?> propertySource = locate(environment);
        // A null from locate, as on a non-configurable environment or a swallowed error, becomes
        // an empty list.
        return propertySource == null ? Collections.emptyList() : Collections.singletonList(propertySource);
    }

    @Override
    public PropertySource<?> locate(Environment environment) {

        if (!(environment instanceof ConfigurableEnvironment)) {
            return null;
        }

        try {

            // Sources added with addFirstPropertySource win over all earlier ones; sources added
            // with addPropertySource lose to them.
            CompositePropertySource composite = new CompositePropertySource("config");

            //获取应用名
            String applicationName = environment.getProperty("spring.application.name");

            if (StringUtils.isNotBlank(applicationName)) {

                Map<String, String> map = new HashMap<>();
                // The group is the trimmed text before the first hyphen, so framework-gateway-main
                // gives framework.
                String[] arr = applicationName.split("-");

                //应用分组
                map.put("spring.application.group.name", arr[0].trim());
                MapProSource customConfig = new MapProSource("customConfig", map);
                composite.addPropertySource(customConfig);
            }

            log.info("load config,{}", JsonUtil.toJson(properties));
            if (StringUtils.isNotBlank(properties.getCommonId()) && StringUtils.isNotBlank(properties.getCommonNamespaces())) {
                // Holds the last file name tried, so the failure log names the file that failed.
                // Each entry has its own try, so one failure does not stop the next entry.
                String nameSpace = "";
                for (String s : properties.getCommonNamespaces().split(",")) {
                    try {
                        // sentinel has only a properties file. Any other entry, such as redis with
                        // default context application, requests application-redis.yml and then
                        // application-redis.properties.
                        if ("sentinel".equals(s.trim())) {
                            nameSpace = properties.getDefaultContext() + "-" + s.trim() + ".properties";
                            loadPropertySource(properties.getCommonId(), nameSpace, composite);
                        } else {
                            nameSpace = properties.getDefaultContext() + "-" + s.trim() + ".yml";
                            loadPropertySource(properties.getCommonId(), nameSpace, composite);
                            nameSpace = properties.getDefaultContext() + "-" + s.trim() + ".properties";
                            loadPropertySource(properties.getCommonId(), nameSpace, composite);
                        }
                    } catch (Exception e) {
                        log.warn("load config err, namespace:{}", nameSpace);
                        log.debug("load config err, namespace:{}, msg:{}", nameSpace, ExceptionUtils.getStackTrace(e));
                    }

                }
            }


            if (StringUtils.isNotBlank(properties.getAppId()) && StringUtils.isNotBlank(properties.getAppNamespaces())) {
                String nameSpace = "";
                for (String s : properties.getAppNamespaces().split(",")) {
                    try {
                        // The contains check uses the untrimmed entry, but the file name is
                        // trimmed. application and application-db fetch both .yml and .properties,
                        // while db fetches only db.properties.
                        if ("application".equals(s) || s.indexOf("application") > -1) {
                            nameSpace = s.trim() + ".yml";
                            loadPropertySource(properties.getAppId(), nameSpace, composite);
                            nameSpace = s.trim() + ".properties";
                            loadPropertySource(properties.getAppId(), nameSpace, composite);
                        } else {
                            nameSpace = s.trim() + ".properties";
                            loadPropertySource(properties.getAppId(), nameSpace, composite);
                        }
                    } catch (Exception e) {
                        log.warn("load config err, namespace:{}", nameSpace);
                        log.debug("load config err, namespace:{}, msg:{}", nameSpace, ExceptionUtils.getStackTrace(e));
                    }

                }
            }

            // 日志加载
            Object objLogCustom = composite.getProperty("logging.custom");
            Object loggingPath = composite.getProperty("logging.config");

            String logName = "";
            // Any logging.config containing log4j2 selects log4j2.xml, and anything else selects
            // logback.xml. With no logging.config, no logging file is fetched below.
            if(loggingPath!=null){
                if(loggingPath.toString().indexOf("log4j2")!=-1) {
                    logName = "log4j2.xml";
                }else{
                    logName = "logback.xml";
                }
            }
            // Only the exact value y fetches the logging file from the app id instead of the
            // common id.
            if(loggingPath != null && objLogCustom != null && "y".equals(objLogCustom.toString())){
                log.info("load config, custom log, path:{}", loggingPath.toString());
                LocalCache.putLoggingPath(loggingPath.toString());
                loadPropertySource(properties.getAppId(), logName, composite);
            }else if(loggingPath != null){
                // 加载 common logback.xml, 判断是否是 /app/config/logback.xml
                log.info("load config common logback.xml");
                // A non-classpath path is cached as is. A classpath path is replaced by the fixed
                // file under /app/config/, added first so it wins over every source loaded so far.
                // That also makes logging.config non-classpath, so the xml fetch below goes on to
                // write the file.
                if(loggingPath.toString().indexOf("classpath:")==-1){
                    LocalCache.putLoggingPath(loggingPath.toString());
                }else{
                    Map<String, String> map = new HashMap<>();
                    if(loggingPath.toString().indexOf("log4j2")!=-1) {
                        map.put("logging.config", "/app/config/log4j2.xml");
                        loggingPath = "/app/config/log4j2.xml";
                    }else{
                        map.put("logging.config", "/app/config/logback.xml");
                        loggingPath = "/app/config/logback.xml";
                    }
                    MapProSource logbackConfig = new MapProSource("logging_path", map);
                    composite.addFirstPropertySource(logbackConfig);
                    LocalCache.putLoggingPath(loggingPath.toString());
                }
                // Without a common id the shared logging file is not fetched, although the path is
                // already cached.
                if (StringUtils.isNotBlank(properties.getCommonId())) {
                    loadPropertySource(properties.getCommonId(), logName, composite);
                }
            }


            Object obj = composite.getProperty("commons.config.isLongPoll");

            // Boolean.parseBoolean treats anything except true (in any case) as false, so long
            // polling stays off.
            if (obj != null && Boolean.parseBoolean(obj.toString())) {
                // 事件触发 启动监听, 启动成功或失败
                log.info("load config finish, publish event");
                // The two gateway apps watch application plus the comma list in
                // auth.resourceNames, which is also cached under the app name. With no
                // auth.resourceNames the event gets application followed by a trailing comma.
                // Every other app watches appNamespaces.
                if ("framework-gateway".equals(applicationName) || "framework-gateway-main".equals(applicationName)) {
                    Object object = composite.getProperty("auth.resourceNames");
                    LocalCache.putAuthNamespaces(applicationName, Objects.toString(object, ""));
                    applicationContext.publishEvent(new LoadPropertyFinishEvent(obj, obj.toString(), "application" + "," + Objects.toString(object, "")));
                } else {
                    applicationContext.publishEvent(new LoadPropertyFinishEvent(obj, obj.toString(), properties.getAppNamespaces()));
                }

            }

            // Runs on every locate call, so each reload shifts the previous snapshot into old.
            loadCache(composite);
            // 密钥配置
            Collection<PropertySource<?>> propertySources = composite.getPropertySources();
            if (CollectionUtil.isNotEmpty(propertySources)) {
                // Only the first member source, in precedence order, that defines encrypt.url is
                // used, with the key endpoint path appended.
                for (PropertySource<?> propertySource : propertySources) {
                    Object property = propertySource.getProperty("encrypt.url");
                    if (property != null) {
                        EncryptSupport.setUrl(property.toString() + "/encrypt/getKeysByCid");
                        break;
                    }
                }
            }

            return composite;
        } catch (Exception e) {
            // Only errors outside the per-namespace try blocks reach here, such as those from the
            // logging fetches, the event or the cache step.
            if (properties.isFailFast()) {
                log.error("Fail fast is set and there was an error reading configuration from config center.");
                ReflectionUtils.rethrowRuntimeException(e);
            } else {
                log.warn("Unable to property config, msg: {} ", e);
            }


            return null;

        }

    }


    private void loadPropertySource(String appId, String namespace, CompositePropertySource composite) {

        // Example: appId demo, cluster default and namespace application-redis.yml give
        // configs/demo/default/application-redis.yml. This is appended to the base URL, which gets
        // a trailing slash first if it lacks one.
        List<String> pathParams = Lists.newArrayList(
                pathEscaper.escape(appId),
                pathEscaper.escape(StringUtils.trim(properties.getClusterName())),
                pathEscaper.escape(namespace)
        );

        String pathExpanded = String.format(path, pathParams.toArray());

        String uri = properties.getConfigUrl();
        if (!uri.endsWith("/")) {
            uri = uri + "/";
        }
        uri = uri + pathExpanded;
        HttpRequest httpRequest = new HttpRequest(uri);
        // Request errors are not caught here. For namespace loads the caller's per-entry catch
        // logs them; for logging files they reach locate's outer catch.
        HttpResponse<ConfigDTO> resp = httpUtil.doGet(httpRequest, ConfigDTO.class);
        ConfigDTO configDTO = resp.getBody();
        // An empty reply, or one without configurations, adds nothing.
        if (configDTO == null || configDTO.getConfigurations() == null) {
            return;
        }
        Map<String, String> map = configDTO.getConfigurations();
        String fileName = configDTO.getNamespaceName();
        // The extension comes from the namespace name in the reply, not the requested one:
        // application.yml gives yml, and a name without a dot is used whole and matches no branch.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);

        if ("yml".equals(extension)) {
            // A yml reply must carry the whole file text under content. It is parsed and put
            // first, so any yml source outranks every properties source and a later yml outranks
            // an earlier one.
            if (map.containsKey("content")) {
                ConfigFilePropertySource configFilePropertySource = new ConfigFilePropertySource(configDTO.getNamespaceName(), httpUtil);
                configFilePropertySource.init(map.get("content"), extension);
                composite.addFirstPropertySource(configFilePropertySource);
            }
        } else if ("properties".equals(extension)) {
            // The reply's key/value map becomes the source directly and is appended, so an earlier
            // properties file wins over a later one.
            MapProSource mapProSource = new MapProSource(configDTO.getNamespaceName(), map);
            composite.addPropertySource(mapProSource);
        } else if ("xml".equals(extension)) {
            // 日志加入自定义payload field
            appendCustomLogTruncate(map);
            Object loggingPath = composite.getProperty("logging.config");
            if (loggingPath != null && StringUtils.isNotBlank(loggingPath.toString()) && loggingPath.toString().indexOf("classpath:") == -1) {
                XmlParse xmlParse = new XmlParse();
                xmlParse.writeToFile(new ByteArrayResource(map.get("content").getBytes()));
            }

        }
    }


    /**
     * 日志新增自定义message展示
     *
     * @param map
     */
    private void appendCustomLogTruncate(Map<String, String> map) {
        // Wraps the pattern element of each kafkaAppender providers element in a new provider of
        // this class. The resulting XML replaces content in the map.
        String customLogClassName = "com.drararix.commons.logger.custom.CustomEventPatternJsonProvider";

        try {
            String xmlStr = map.get("content");

            // 确认自定义日志类存在
            Class.forName(customLogClassName);

            SAXReader reader = new SAXReader();
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document document = reader.read(new StringReader(xmlStr));

            // Only appender elements named kafkaAppender under a configuration element are
            // changed; other appenders keep their encoders.
            List appenderNodes = document.selectNodes("//configuration/appender[@name='kafkaAppender']");


            for (Object obj :  appenderNodes) {
                Node appenderNode = (Node) obj;

                List providersNodes = appenderNode.selectNodes("encoder/providers");

                for (Object providersObj : providersNodes) {
                    Element providersElement  = (Element) providersObj;

                    // A providers element that already has a provider child is skipped, so running
                    // this twice does not wrap the pattern again.
                    if (null == providersElement.element("provider")) {

                        Element patternElement = providersElement.element("pattern");

                        // The pattern is detached first because a dom4j element can have only one
                        // parent before it is re-added under the new provider.
                        providersElement.remove(patternElement);

                        providersElement.addElement("provider").addAttribute("class", customLogClassName).add(patternElement);
                    }

                }
            }

            // Reached only when parsing succeeded; on any caught error the original content stays
            // in the map.
            map.put("content", document.asXML());
        } catch (ClassNotFoundException ex) {
            log.error(customLogClassName + " not found", ex);
        } catch (DocumentException | SAXException ex) {
            log.error("parse logback xml error", ex);
        }

    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }


    /**
     * Caches the namespace list and app id, then rotates snapshots. The first call stores the same
     * table under old and new; each later call moves the previous new to old and stores the fresh
     * table as new.
     */
    public void loadCache(CompositePropertySource compositePropertySource) {

        LocalCache.put("namespace", properties.getAppNamespaces());
        LocalCache.put("appId", properties.getAppId());
        Table<String, String, Object> map = HashBasedTable.create();
        extract(compositePropertySource, map);
        if (!LocalCache.containsKey("old")) {
            LocalCache.put("old", map);
            LocalCache.put("new", map);
        } else {
            LocalCache.put("old", LocalCache.get("new"));
            LocalCache.put("new", map);
        }

    }


    /**
     * Flattens sources into a table: the row is the source name without its last extension, the
     * column is the key, and the cell is the value. Sources that cannot list their property names
     * are skipped.
     */
    private void extract(PropertySource<?> parent, Table<String, String, Object> result) {
        if (parent instanceof CompositePropertySource) {
            try {
                // Members are visited in reverse, so lower-precedence sources are written first
                // and higher ones overwrite them. For example, application-redis.yml and
                // application-redis.properties share the row application-redis, and the yml value
                // wins.
                List<PropertySource<?>> sources = new ArrayList<>();
                for (PropertySource<?> source : ((CompositePropertySource) parent).getPropertySources()) {
                    sources.add(0, source);
                }
                for (PropertySource<?> source : sources) {
                    extract(source, result);
                }
            } catch (Exception e) {
                // Any error stops the walk of this composite; entries already put stay in the
                // table.
                return;
            }

        } else if (parent instanceof EnumerablePropertySource) {
            EnumerablePropertySource<?> enumerablePropertySource = (EnumerablePropertySource<?>) parent;
            String name = enumerablePropertySource.getName();
            if (name.lastIndexOf(".") != -1) {
                name = name.substring(0, name.lastIndexOf("."));
            }
            for (String key : enumerablePropertySource.getPropertyNames()) {
                result.put(name, key, parent.getProperty(key));
            }
        }
    }
}
