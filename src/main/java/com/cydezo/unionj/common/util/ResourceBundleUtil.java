/*
 * Loads the named resource bundle for the zh_CN locale once at construction and reads string
 * values from it; an absent key makes getString throw MissingResourceException.
 */
package com.cydezo.unionj.common.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceBundleUtil {
	private final ResourceBundle resource;

	/**
	 * Constructs a new ResourceBundleUtil object.
	 */
	public ResourceBundleUtil(final String resourceName) {
		Locale locale = new Locale("zh", "CN");
		resource = ResourceBundle.getBundle(resourceName, locale);
	}

	public String getConfig(final String key) {
		return resource.getString(key);
	}

	public ResourceBundle getResource() {
		return resource;
	}
}
