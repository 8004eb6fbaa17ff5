/*
 * Looks up a message pattern in a resource bundle and fills its placeholders with MessageFormat,
 * so one key renders per locale.
 */
package com.cydezo.unionj.common.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public final class MessageUtil {

	private MessageUtil() {
	}

	/**
	 * Formats the keyed message of the bundle for the locale with the args. Throws
	 * MissingResourceException when the bundle or the key is absent.
	 */
	public static String getString(String bundleName, String key, Locale locale, Object[] args) {
		String pattern = ResourceBundle.getBundle(bundleName, locale).getString(key);
		// The locale is given to MessageFormat as well, so numbers and dates in args are formatted
		// for it; {0} takes args[0].
		return new MessageFormat(pattern, locale).format(args);
	}
}
