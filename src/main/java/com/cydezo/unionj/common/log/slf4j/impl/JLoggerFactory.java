/*
 * SLF4J logger factory that wraps a new JLogger in a JlogLoggerAdapter the first time a name is
 * requested and caches it, so later requests for that name return the same adapter.
 */
package com.cydezo.unionj.common.log.slf4j.impl;

import com.cydezo.common.logger.JLogger;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

public class JLoggerFactory implements ILoggerFactory {

	Map loggerMap;

	public JLoggerFactory() {

		loggerMap = new HashMap();

	}

	public synchronized Logger getLogger(String name) {

		Logger adapter = null;

		synchronized (this) {
			// The root logger name, matched ignoring case, is stored and created under the empty
			// name.
			if (name.equalsIgnoreCase(Logger.ROOT_LOGGER_NAME)) {
				name = "";
			}

			adapter = (Logger) loggerMap.get(name);
			if (adapter == null) {
				JLogger logger = new JLogger(name);
				adapter = new JlogLoggerAdapter(logger);
				loggerMap.put(name, adapter);
			}
		}

		return adapter;
	}

}
