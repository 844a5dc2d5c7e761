/*
 * Fetches one namespace of configuration over HTTP from the configured config URL, at path
 * configs/<appId>/<cluster>/<namespace>, and adds it to a CompositePropertySource.
 * loadRemotePropertySource appends to the composite already registered in the application
 * environment, so new keys become visible at runtime, while loadRemoteResource builds a fresh
 * composite named config from several namespaces. Both go through loadPropertySource, which turns
 * the response into a source: a configurations map holding a content key is parsed as a file by
 * its extension, and any other map is used as plain key-value pairs.
 */
package com.drararix.framework.config.property;

import com.drararix.commons.core.util.SpringContextUtil;
import com.google.common.collect.Lists;
import com.google.common.escape.Escaper;
import com.google.common.net.UrlEscapers;
import com.ulisesbocchio.jasyptspringboot.EncryptablePropertySource;
import com.drararix.framework.config.model.ConfigDTO;
import com.drararix.framework.config.util.http.HttpRequest;
import com.drararix.framework.config.util.http.HttpResponse;
import com.drararix.framework.config.util.http.HttpUtil;

import static org.springframework.cloud.bootstrap.config.PropertySourceBootstrapConfiguration.BOOTSTRAP_PROPERTY_SOURCE_NAME;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.bootstrap.config.BootstrapPropertySource;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.CompositePropertySource;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MutablePropertySources;
import org.springframework.core.env.PropertySource;
import org.springframework.core.env.StandardEnvironment;

public class LoadRemotePropertySource {

    private static final Log log = LogFactory.getLog(ConfigPropertySourceLocator.class);

    /**
     * Escapes each segment so a slash, space or other reserved character inside an app id, cluster
     * or namespace is percent-encoded and cannot change the shape of the path.
     */
    private static final Escaper pathEscaper = UrlEscapers.urlPathSegmentEscaper();

    /**
     * Segments, in order: app id, cluster name, namespace.
     */
    private static final String path = "configs/%s/%s/%s";

    private final HttpUtil httpUtil;
    private final ConfigProperties properties;


    @Autowired
    private ConfigurableApplicationContext configurableApplicationContext;

    public LoadRemotePropertySource(HttpUtil httpUtil, ConfigProperties configProperties) {
        this.httpUtil = httpUtil;
        this.properties = configProperties;
    }

    /**
     * Adds one namespace to the live config composite. It does nothing when the DTO is null, its
     * app id or namespace name is blank, or no composite is found.
     */
    public void loadRemotePropertySource(ConfigDTO configDTO) {
        // the live "config" source is in the application's environment, not in this bootstrap context's
        ConfigurableEnvironment environment = SpringContextUtil.getBean(ConfigurableEnvironment.class);
        // This is also false when no environment bean is returned, so nothing is loaded.
        if (environment instanceof ConfigurableEnvironment) {
            MutablePropertySources propertySources = environment.getPropertySources();
            // the bootstrap names each located source bootstrapProperties-<name>; it and jasypt wrap it
            PropertySource<?> propertySource = propertySources.get(BOOTSTRAP_PROPERTY_SOURCE_NAME + "-config");
            // Peels off the encryption and bootstrap wrappers, in whatever order they are nested,
            // until the underlying source is reached. Without this the CompositePropertySource
            // check below would see only the wrapper and nothing would load.
            while (propertySource instanceof EncryptablePropertySource || propertySource instanceof BootstrapPropertySource) {
                propertySource = propertySource instanceof EncryptablePropertySource
                        ? ((EncryptablePropertySource<?>) propertySource).getDelegate()
                        : ((BootstrapPropertySource<?>) propertySource).getDelegate();
            }
            if (propertySource instanceof CompositePropertySource) {
                CompositePropertySource compositePropertySource = (CompositePropertySource) propertySource;
                if (configDTO != null && StringUtils.isNotBlank(configDTO.getAppId()) && StringUtils.isNotBlank(configDTO.getNamespaceName())) {
                    loadPropertySource(configDTO.getAppId(), configDTO.getNamespaceName(), compositePropertySource);
                }
            }
        } else if (environment instanceof StandardEnvironment) {
            StandardEnvironment env = (StandardEnvironment) environment;
            PropertySource propertySource = env.getPropertySources().get("config");
            if (propertySource instanceof CompositePropertySource) {
                CompositePropertySource compositePropertySource = (CompositePropertySource) propertySource;
                if (configDTO != null && StringUtils.isNotBlank(configDTO.getAppId()) && StringUtils.isNotBlank(configDTO.getNamespaceName())) {
                    loadPropertySource(configDTO.getAppId(), configDTO.getNamespaceName(), compositePropertySource);
                }
            }
        }

    }


    /**
     * Each file name is used as a namespace under the same app id, added in the given order. A
     * CompositePropertySource returns the first match, so earlier names win on duplicate keys. The
     * result is empty, not null, when no names are given or the app id is blank.
     */
    public CompositePropertySource loadRemoteResource(ConfigDTO configDTO, String... fileNames) {
        CompositePropertySource compositePropertySource = new CompositePropertySource("config");
        if (fileNames != null && fileNames.length > 0) {
            for (String s : fileNames) {
                if (configDTO != null && StringUtils.isNotBlank(configDTO.getAppId())) {
                    loadPropertySource(configDTO.getAppId(), s, compositePropertySource);
                }
            }
        }
        return compositePropertySource;
    }

    /**
     * Example: app id demo, cluster name " default " and namespace app.yml give
     * configs/demo/default/app.yml, and a config URL base without a trailing slash becomes
     * base/configs/demo/default/app.yml.
     */
    private void loadPropertySource(String appId, String namespace, CompositePropertySource composite) {
        List<String> pathParams = Lists
                .newArrayList(
                        pathEscaper.escape(appId),
                        pathEscaper.escape(StringUtils.trim(properties.getClusterName())),
                        pathEscaper.escape(namespace));
        String pathExpanded = String.format(path, pathParams.toArray());
        String uri = properties.getConfigUrl();
        // Adds the separator only when it is missing, so a base that already ends in a slash does
        // not get a double slash.
        if (!uri.endsWith("/")) {
            uri += "/";
        }
        uri += pathExpanded;
        HttpRequest httpRequest = new HttpRequest(uri);
        HttpResponse<ConfigDTO> resp = httpUtil.doGet(httpRequest, ConfigDTO.class);

        // A null body or a null configurations map adds nothing and raises no error.
        ConfigDTO configDTO = resp.getBody();
        if (configDTO != null && configDTO.getConfigurations() != null) {
            Map<String, String> map = configDTO.getConfigurations();
            if (map.containsKey("content")) {
                ConfigFilePropertySource configFilePropertySource = new ConfigFilePropertySource(configDTO.getNamespaceName(), httpUtil);
                // The name comes from the response, not from the requested namespace.
                String fileName = configDTO.getNamespaceName();
                // Takes the text after the last dot: app.yml gives yml. A name with no dot gives
                // the whole name, since lastIndexOf returns -1.
                String extendsion = fileName.substring(fileName.lastIndexOf(".") + 1);
                // parse the content according to the file extension
                configFilePropertySource.init(map.get("content"), extendsion);
                composite.addPropertySource(configFilePropertySource);
            } else {
                // Each map entry becomes a property directly, and the source is named after the
                // namespace.
                MapProSource mapProSource = new MapProSource(configDTO.getNamespaceName(), map);
                composite.addPropertySource(mapProSource);
            }


        }

    }

}
