/*
 * Stand-in for the maker's commons web library: loads the i18n texts of an application.
 */
package com.drararix.commons.web.message;

import java.util.Map;

public interface ILoadResourceBundle {

    Map<String, Object> load(String applicationName, String languageTag);
}
