/*
 * Stand-in for the maker's logger "jlog", which no registry serves: only the members that unionj
 * calls. Records are written as text lines to the file named by jlog.file, or to standard error.
 * A remote report is written there too, marked as a report, instead of being sent.
 */
package com.cydezo.common.logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Properties;

public class JLogger {

	private static final String[] LEVEL_NAMES = { "OFF", "FATAL", "ERROR", "WARN", "INFO", "DEBUG" };

	private static Properties logProps = new Properties();

	private static int level = 4;

	private static PrintStream out = System.err;

	private static String reportModuleId;

	private static String reportSubsysId;

	private static String reportSysId;

	private final String name;

	public JLogger(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isDebugEnabled() {
		return level >= 5;
	}

	public boolean isInfoEnabled() {
		return level >= 4;
	}

	public boolean isWarnEnabled() {
		return level >= 3;
	}

	public boolean isErrorEnabled() {
		return level >= 2;
	}

	public void log(int lvl, String msg) {
		log(lvl, msg, null);
	}

	public void log(int lvl, String msg, Throwable t) {
		if (lvl <= level) {
			write(lvl, name + " - " + msg, t);
		}
	}

	public void log(int lvl, String msg, int reportLevel, GlbErrMessage err, Throwable t) {
		write(lvl, name + " - REPORT(level=" + reportLevel + " sys=" + reportSysId + " subsys=" + reportSubsysId
				+ " module=" + reportModuleId + ") " + msg, t);
	}

	private static synchronized void write(int lvl, String record, Throwable t) {
		out.println(LEVEL_NAMES[lvl] + " " + record);
		if (t != null) {
			t.printStackTrace(out);
		}
		out.flush();
	}

	public static void jLogInit(Properties props) {
		reconfigure(props);
	}

	/**
	 * Applies jlog.level (debug, info, warn, error, fatal or off; info when absent) and jlog.file.
	 */
	public static synchronized boolean reconfigure(Properties props) {
		String file = props.getProperty("jlog.file");
		PrintStream newOut = System.err;
		if (file != null) {
			try {
				newOut = new PrintStream(new FileOutputStream(file, true), true, "UTF-8");
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		if (out != System.err) {
			out.close();
		}
		out = newOut;
		String levelName = props.getProperty("jlog.level", "info").trim();
		level = 4;
		for (int i = 0; i < LEVEL_NAMES.length; i++) {
			if (LEVEL_NAMES[i].equalsIgnoreCase(levelName)) {
				level = i;
			}
		}
		logProps = props;
		return true;
	}

	public static Properties getLogProps() {
		return logProps;
	}

	public static void setReportModuleId(String id) {
		reportModuleId = id;
	}

	public static void setReportSubsysId(String id) {
		reportSubsysId = id;
	}

	public static void setReportSysId(String id) {
		reportSysId = id;
	}
}
