/*
 * Property source built from the whole text of a config file. init maps the file extension to a
 * ConfigProperties.Format and hands the text to parseValue in the parent class.
 */
package com.drararix.framework.config.property;

import com.drararix.framework.config.util.http.HttpUtil;

public class ConfigFilePropertySource extends ConfigPropertySource {

    public ConfigFilePropertySource(String context, HttpUtil source) {
        super(context, source);
    }

    public void init(String value, String extention) {
        // Matching uses exact, case-sensitive strings: yml and yaml both parse as YAML, and any
        // other extension, such as YML, throws.
        switch (extention) {
            case "yml":
            case "yaml":
                parseValue(value, ConfigProperties.Format.YAML);
                return;
            case "properties":
                parseValue(value, ConfigProperties.Format.PROPERTIES);
                return;
            case "xml":
                parseValue(value, ConfigProperties.Format.XML);
                return;
            default:
                throw new IllegalStateException(
                        "Unknown files extension for context " + getContext());
        }
    }
}
