/*
 * Bootstrap locator that builds a property source named config from local files instead of the
 * config server. It first adds a group name derived from spring.application.name. Then, unless
 * config.enabled is true, it asks each PropertySourceLoader listed in spring.factories for its
 * extensions and loads every application-*.ext file under classpath:/config/ and ./config/. Each
 * loaded source goes to the front of the composite, so files read later override earlier ones. A
 * failure on one pattern is logged and skipped; any other failure makes locate return null.
 */
package com.drararix.framework.config.property;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.env.PropertySourceLoader;
import org.springframework.cloud.bootstrap.config.PropertySourceLocator;
import org.springframework.core.annotation.Order;
import org.springframework.core.env.CompositePropertySource;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.core.io.support.SpringFactoriesLoader;

@Order(0)
public class ConfigLocalPropertySourceLocator implements PropertySourceLocator {

    private static final Logger logger = LoggerFactory.getLogger(ConfigPropertySourceLocator.class);

    private static final String DEFAULT_SEARCH_LOCATIONS = "file:./config/";

    private final ResourcePatternResolver resourceLoad = new PathMatchingResourcePatternResolver();

    /**
     * Loaded once per instance; the outer loop visits the loaders in this order, and each loader's
     * extensions decide which file names are searched.
     */
    private final List<PropertySourceLoader> propertySourceLoaders = SpringFactoriesLoader.loadFactories(PropertySourceLoader.class, getClass().getClassLoader());

    @Override
    public PropertySource<?> locate(Environment environment) {
        if (!(environment instanceof ConfigurableEnvironment)) {
            return null;
        }

        try {

            CompositePropertySource composite = new CompositePropertySource("config");

            //获取应用名
            String applicationName = environment.getProperty("spring.application.name");

            if (StringUtils.isNotBlank(applicationName)) {

                Map<String, String> map = new HashMap<>();
                // The group is the trimmed text before the first hyphen, so order-service-api
                // gives order; a name with no hyphen is used whole.
                String[] arr = applicationName.split("-");

                //应用分组
                map.put("spring.application.group.name", arr[0].trim());
                // addPropertySource appends, so at this point the group entry has the lowest
                // precedence in the composite.
                MapProSource customConfig = new MapProSource("customConfig", map);
                composite.addPropertySource(customConfig);
            }


            boolean loadLocal = false;
            Boolean configEnabled = environment.getProperty("config.enabled", Boolean.class);
            String[] locations = new String[]{"classpath:/config/", DEFAULT_SEARCH_LOCATIONS};
            // Local files load when config.enabled is absent or false; only an explicit true skips
            // them, which leaves only the group entry.
            if (configEnabled == null || !configEnabled) {
                loadLocal = true;
            }

            if(loadLocal) {
                for (PropertySourceLoader propertySourceLoader : propertySourceLoaders) {
                    for (String fileExtensions : propertySourceLoader.getFileExtensions()) {
                        for (String s : locations) {
                            // Example: extension yml and location classpath:/config/ give the
                            // pattern classpath:/config/application-*.yml.
                            String filePath = s + "application-*." + fileExtensions;
                            String location = org.springframework.util.StringUtils.cleanPath(filePath);
                            try{
                                Resource[] resources = resourceLoad.getResources(location);
                                for (Resource resource : resources) {
                                    logger.info("load resource:{}", resource.getFilename());
                                    List<PropertySource<?>> propertySources = propertySourceLoader.load(resource.getFilename(), resource);
                                    if (propertySources != null && !propertySources.isEmpty()) {
                                        propertySources.stream().forEach(
                                                propertySource -> {
                                                    // Each new source goes ahead of all earlier ones.
                                                    // For the same extension, a ./config/ file therefore
                                                    // beats a classpath one, and a later loader or
                                                    // extension beats an earlier one.
                                                    composite.addFirstPropertySource(propertySource);
                                                }
                                        );
                                    }
                                }
                            }catch (Exception e){
                                // An error skips the rest of this pattern's files, but sources
                                // already added stay and the remaining patterns still load.
                                logger.error("load property failure, {}", ExceptionUtils.getStackTrace(e));
                            }


                        }
                    }

                }
            }

            return composite;
        } catch (Exception e) {
            // Returning null here means no local source is contributed at all, not even the group
            // entry.
            logger.error("load local config failure, {}", ExceptionUtils.getStackTrace(e));
            return null;
        }


    }

}
