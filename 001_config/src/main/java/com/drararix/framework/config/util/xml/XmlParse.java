/*
 * Reads an XML resource into a DOM document and writes it, UTF-8 encoded, to the logging path held
 * in LocalCache, which defaults to /app/config.
 */
package com.drararix.framework.config.util.xml;

import cn.hutool.core.util.XmlUtil;

import com.drararix.framework.config.util.LocalCache;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.w3c.dom.Document;

public class XmlParse {

    private Logger logger = LoggerFactory.getLogger(XmlParse.class);


    public void writeToFile(Resource resource) {
        try {
            String path = LocalCache.getLoggingPath();
            Document doc = XmlUtil.readXML(resource.getInputStream());
            XmlUtil.toFile(doc, path, "UTF-8");
        } catch (IOException e) {
            logger.error("Could not load logback from " + resource + ": " + e.getMessage());
        }
    }



}
