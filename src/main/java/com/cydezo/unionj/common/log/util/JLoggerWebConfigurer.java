/*
 * Reads the jlog config location and three report ids from servlet context init parameters and
 * passes them to JLoggerConfigurer. Load failures of type IOException are only written to the
 * servlet log, so startup goes on without jlog configured. A missing location parameter instead
 * throws NullPointerException out of JLoggerConfigListener.contextInitialized.
 */
package com.cydezo.unionj.common.log.util;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.ServletContext;

public class JLoggerWebConfigurer {


	/**
	 * the context param key
	 */
	public static final String CONFIG_LOCATION_PARAM = "jlogConfigLocation";
	public static final String REPORT_MODULE_ID = "jlogReportModuleId";
	public static final String REPORT_SUBSYSTEM_ID = "jlogReportSubSystemId";
	public static final String REPORT_SYSTEM_ID = "jlogReportSystemId";

	public static void initLogging(ServletContext servletContext) {
		String location = servletContext.getInitParameter(CONFIG_LOCATION_PARAM);

		if (location != null) {
			servletContext.log("Initializing jlog from [" + location + "]");
			// The report ids are optional; absent parameters pass through as null.
			String reportModuleId = servletContext.getInitParameter(REPORT_MODULE_ID);
			String reportSubsysId = servletContext.getInitParameter(REPORT_SUBSYSTEM_ID);
			String reportSysId = servletContext.getInitParameter(REPORT_SYSTEM_ID);

			try {
				JLoggerConfigurer.initLogging(location, reportModuleId, reportSubsysId, reportSysId);
			} catch (FileNotFoundException e) {

				// FileNotFoundException must be caught before its superclass IOException, or the
				// later catch would not compile.
				servletContext.log("Initializing jlog properties error, cfg file not fount", e);
			} catch (IOException e) {

				servletContext.log("Initializing jlog properties error, cfg file not fount", e);
			}

		} else {
			servletContext.log("Initializing jlog properties error, jlog config part can not be fount in web.xml");
			throw new NullPointerException("Initializing jlog properties error, jlog config part can not be fount in web.xml");
		}
	}
}
