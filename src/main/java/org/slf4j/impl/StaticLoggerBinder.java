/*
 * Hands SLF4J one JLoggerFactory, so every LoggerFactory.getLogger call in the program gets its
 * loggers from that single factory.
 */
package org.slf4j.impl;

import com.cydezo.unionj.common.log.slf4j.impl.JLoggerFactory;

import org.slf4j.ILoggerFactory;
import org.slf4j.spi.LoggerFactoryBinder;

/**
 * Binds SLF4J to jlog: SLF4J 1.5 looks for this class by name and takes its logger factory.
 */
public class StaticLoggerBinder implements LoggerFactoryBinder {

	/**
	 * Built eagerly when the class loads, so getSingleton needs no locking and never returns null.
	 */
	private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

	/**
	 * The SLF4J API version this binding is compiled for.
	 */
	public static String REQUESTED_API_VERSION = "1.5.11";

	/**
	 * One factory per binder; getLoggerFactory always returns this same object.
	 */
	private final ILoggerFactory loggerFactory = new JLoggerFactory();

	private StaticLoggerBinder() {
	}

	public static StaticLoggerBinder getSingleton() {
		return SINGLETON;
	}

	public ILoggerFactory getLoggerFactory() {
		return loggerFactory;
	}

	public String getLoggerFactoryClassStr() {
		return JLoggerFactory.class.getName();
	}
}
