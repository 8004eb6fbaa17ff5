/*
 * Loads jlog settings into a Properties object, stores it in the JLoggerPropertiesHolder
 * singleton, then initializes JLogger with it. The simple form reads only a file path. The other
 * form falls back to the classpath when the path is not an existing file, and afterwards sets the
 * three report ids on JLogger. Because the holder keeps that same object, JLoggerWS later reads
 * and edits exactly what JLogger was initialized with.
 */
package com.cydezo.unionj.common.log.util;

import com.cydezo.common.logger.JLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public abstract class JLoggerConfigurer {

    public static void initLogging(String location) throws FileNotFoundException, IOException {

        Properties jlogProperties = new Properties();

        try (FileReader reader = new FileReader(location)) {
            jlogProperties.load(reader);
        }
        JLoggerPropertiesHolder.getInstance().setJlogProperties(jlogProperties);
        JLogger.jLogInit(jlogProperties);
    }

    public static void initLogging(String location, String reportModuleId, String reportSubsysId, String reportSysId) throws FileNotFoundException, IOException {

        Properties jlogProperties = new Properties();

        File jlogCfgFile = new File(location);

        if (jlogCfgFile.exists()) {
            try (FileReader reader = new FileReader(location)) {
                jlogProperties.load(reader);
            }

        } else {
            InputStream is = null;

            // Cannot access config file,but maybe in the classpath
            ClassLoader tcl = Thread.currentThread().getContextClassLoader();
            is = tcl.getResourceAsStream(location);
            if (is == null) {
                tcl = JLoggerConfigurer.class.getClassLoader();
                is = tcl.getResourceAsStream(location);
            }

            // Neither loader found the resource, so an unchecked NullPointerException is thrown
            // instead of the declared IOException types, and JLoggerWebConfigurer's catch blocks
            // do not handle it.
            if (is == null) {
                throw new NullPointerException("Classloader try to load jlog config file,but failed.Please check the web.xml jlog config part or the jlog.properties path!");
            }
            try {
                // Properties.load(InputStream) decodes as ISO-8859-1, while the file branch reads
                // characters through FileReader.
                jlogProperties.load(is);
            } finally {
                is.close();
            }
        }

        JLoggerPropertiesHolder.getInstance().setJlogProperties(jlogProperties);

        JLogger.jLogInit(jlogProperties);

        // The report ids are set after jLogInit and may be null when their context parameters are
        // absent.
        JLogger.setReportModuleId(reportModuleId);
        JLogger.setReportSubsysId(reportSubsysId);
        JLogger.setReportSysId(reportSysId);
       

    }

}
