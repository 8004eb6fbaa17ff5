/*
 * Adapts SLF4J calls onto a JLogger by mapping each SLF4J level to a jlog level number and
 * formatting {} placeholders with MessageFormatter, so only plain strings or a throwable reach
 * JLogger. Markers are ignored through MarkerIgnoringBase, and every trace call reuses the debug
 * path. error(String, Throwable) has its own route for RemoteReportException. When the
 * jlog.udp.level property admits error level, the exception's own message and GlbErrMessage are
 * passed to JLogger's reporting overload instead of the caller's text.
 */
package com.cydezo.unionj.common.log.slf4j.impl;

import com.cydezo.common.logger.JLogger;
import com.cydezo.unionj.common.exception.RemoteReportException;

import java.io.Serializable;

import org.slf4j.Marker;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;
import org.slf4j.spi.LocationAwareLogger;

public final class JlogLoggerAdapter extends MarkerIgnoringBase implements LocationAwareLogger, Serializable {

	private final static long serialVersionUID = 1869645367191386140L;

	final static String FQCN = JlogLoggerAdapter.class.getName();

	/**
	 * Transient, so the JLogger itself is not written out when the adapter is serialized.
	 */
	final transient JLogger jLogger;

	/**
	 * Key looked up in JLogger.getLogProps() to decide whether RemoteReportException errors are
	 * reported remotely.
	 */
	private static final String JLOG_UDP_LEVEL_KEY = "jlog.udp.level";

	public JlogLoggerAdapter(JLogger jLogger) {
		this.jLogger = jLogger;
		// name is the protected field inherited from the SLF4J base class; setting it makes
		// getName() return the JLogger's name.
		name = jLogger.getName();
	}

	/**
	 * Location-aware entry point: the marker and callerFQCN are ignored, and an unknown level
	 * number throws IllegalStateException instead of being dropped.
	 */
	public void log(Marker marker, String callerFQCN, int level, String msg, Throwable t) {

		int jlogLevel;

		// jlog levels: 5 debug, 4 info, 3 warn, 2 error; trace maps to debug
		switch (level) {
		case LocationAwareLogger.TRACE_INT:
			jlogLevel = 5;
			break;

		case LocationAwareLogger.INFO_INT:
			jlogLevel = 4;
			break;
		case LocationAwareLogger.DEBUG_INT:
			jlogLevel = 5;
			break;
		case LocationAwareLogger.WARN_INT:
			jlogLevel = 3;
			break;
		case LocationAwareLogger.ERROR_INT:
			jlogLevel = 2;
			break;
		default:
			throw new IllegalStateException("Level number " + level + " is not recognized.");

		}

		jLogger.log(jlogLevel, msg, t);
	}

	// 以下是记录普通日志的方法
	/**
	 * Is the logger instance enabled for the DEBUG level?
	 */
	public boolean isDebugEnabled() {

		return jLogger.isDebugEnabled();
	}

	public void debug(String msg) {

		jLogger.log(5, msg);

	}

	public void debug(String msg, Object arg1) {
		// MessageFormatter fills the first {} with arg1, so ("id={}", 7) logs "id=7". No enabled
		// check runs first, so formatting happens even when debug is off.
		String msgStr = MessageFormatter.format(msg, arg1);

		jLogger.log(5, msgStr);

	}

	public void debug(String format, Object[] argArray) {
		// The array form fills the placeholders in order. Only the formatted text reaches JLogger;
		// no throwable is passed on this path.
		String msgStr = MessageFormatter.arrayFormat(format, argArray);

		jLogger.log(5, msgStr);

	}

	public void debug(String msg, Throwable t) {

		jLogger.log(5, msg, t);

	}

	public void debug(String msg, Object arg1, Object arg2) {
		String msgStr = MessageFormatter.format(msg, arg1, arg2);

		jLogger.log(5, msgStr);

	}

	/**
	 * Is the logger instance enabled for the <code>ERROR</code> level?
	 */
	public boolean isErrorEnabled() {
		return jLogger.isErrorEnabled();
	}

	/**
	 * Log a message at the ERROR level.
	 *
	 * @param msg the message string to be logged
	 */
	public void error(String msg) {
		jLogger.log(2, msg);
	}

	public void error(String msg, Object arg1) {
		String msgStr = MessageFormatter.format(msg, arg1);

		jLogger.log(2, msgStr);

	}

	/**
	 * Only error(String, Throwable) checks for RemoteReportException; an exception passed among
	 * the format arguments here only becomes text.
	 */
	public void error(String format, Object[] argArray) {
		String msgStr = MessageFormatter.arrayFormat(format, argArray);

		jLogger.log(2, msgStr);

	}

	public void error(String msg, Throwable t) {

		// Remote reporting needs the configured UDP level to be 2 or higher. With "warn" (3) the
		// error is reported; with "fatal" (1) it falls through to ordinary logging with msg.
		if (t instanceof RemoteReportException && isUDPLogLevelReported(2)) {

			RemoteReportException cause = (RemoteReportException) t;

			// The caller's msg is replaced by the exception's message resolved with a null locale,
			// which is its cached text or the Chinese default. The GlbErrMessage and the exception
			// go to JLogger's five-argument overload.
			jLogger.log(2, cause.getExceptionMsg(null), 2, cause.getGlbErrMsg(), cause);
			// Returning here keeps the exception from being logged a second time by the plain call
			// below.
			return;
		}

		jLogger.log(2, msg, t);

	}

	public void error(String msg, Object arg1, Object arg2) {
		String msgStr = MessageFormatter.format(msg, arg1, arg2);

		jLogger.log(2, msgStr);

	}

	/**
	 * Is the logger instance enabled for the INFO level?
	 */
	public boolean isInfoEnabled() {
		return jLogger.isInfoEnabled();
	}

	public void info(String msg) {
		jLogger.log(4, msg);
	}

	public void info(String msg, Object arg1) {
		String msgStr = MessageFormatter.format(msg, arg1);
		jLogger.log(4, msgStr);
	}

	public void info(String msg, Object[] argArray) {
		String msgStr = MessageFormatter.arrayFormat(msg, argArray);

		jLogger.log(4, msgStr);

	}

	public void info(String msg, Throwable t) {

		jLogger.log(4, msg, t);

	}

	public void info(String msg, Object arg1, Object arg2) {
		String msgStr = MessageFormatter.format(msg, arg1, arg2);

		jLogger.log(4, msgStr);

	}

	/**
	 * Is the logger instance enabled for the TRACE level?
	 */
	public boolean isTraceEnabled() {

		// Trace has no jlog level of its own, so it counts as enabled exactly when debug is.
		return jLogger.isDebugEnabled();
	}

	/**
	 * Every trace overload delegates to the matching debug overload.
	 */
	public void trace(String msg) {
		debug(msg);
	}

	public void trace(String msg, Object arg1) {
		debug(msg, arg1);
	}

	public void trace(String msg, Object[] arg1) {
		debug(msg, arg1);
	}

	public void trace(String msg, Throwable arg1) {
		debug(msg, arg1);
	}

	public void trace(String msg, Object arg1, Object arg2) {
		debug(msg, arg1, arg2);
	}

	/**
	 * Is the logger instance enabled for the WARN level?
	 */
	public boolean isWarnEnabled() {
		return jLogger.isWarnEnabled();
	}

	public void warn(String msg) {
		jLogger.log(3, msg);
	}

	public void warn(String msg, Object arg1) {
		String msgStr = MessageFormatter.format(msg, arg1);

		jLogger.log(3, msgStr);

	}

	public void warn(String msg, Object[] arg1) {
		String msgStr = MessageFormatter.arrayFormat(msg, arg1);

		jLogger.log(3, msgStr);

	}

	public void warn(String msg, Throwable t) {

		jLogger.log(3, msg, t);

	}

	public void warn(String msg, Object arg1, Object arg2) {
		String msgStr = MessageFormatter.format(msg, arg1, arg2);

		jLogger.log(3, msgStr);

	}

	/**
	 * 获取远程异常上报的日志级别,若未指定,返回0 ,也即异常因为低于日志级别将不会上报,丢弃<br>
	 * 
	 * @return int日志级别
	 */
	@SuppressWarnings("unchecked")
	private int getUDPLoggerLevel() {
		// The property is read on every call rather than cached, so the result follows whatever
		// JLogger.getLogProps() holds at that moment.
		String udpLevel = (String) JLogger.getLogProps().get(JLOG_UDP_LEVEL_KEY);
		if (udpLevel == null || udpLevel.equalsIgnoreCase("off")) {
			return 0;
		}
		if (udpLevel.equalsIgnoreCase("debug")) {
			return 5;
		}
		if (udpLevel.equalsIgnoreCase("info")) {
			return 4;
		}
		if (udpLevel.equalsIgnoreCase("warn")) {
			return 3;
		}
		if (udpLevel.equalsIgnoreCase("error")) {
			return 2;
		}
		if (udpLevel.equalsIgnoreCase("fatal")) {
			// "fatal" gives 1, which is below error's 2, so error-level remote reporting is off
			// under this setting.
			return 1;
		}
		// An unrecognized value counts as off, the same as a missing one.
		return 0;
	}

	private boolean isUDPLogLevelReported(int jLoggerLevel) {
		// jlog设置的日志级别
		int udpLevel = getUDPLoggerLevel();
		// Reports when the configured level is at least as verbose as the message level. For
		// example, "info" (4) >= 2 reports an error, while "off" (0) never reports.
		return udpLevel >= jLoggerLevel;

	}
}
