/*
 * Servlet context listener that starts jlog from web.xml context parameters through
 * JLoggerWebConfigurer when the web application starts; shutdown does nothing.
 */
package com.cydezo.unionj.common.log.util;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * The only requirement is to initialize JLogger 
 *
 */
public class JLoggerConfigListener implements ServletContextListener {
    public void contextDestroyed(final ServletContextEvent event) {
    }

    public void contextInitialized(final ServletContextEvent event) {
        JLoggerWebConfigurer.initLogging(event.getServletContext());
    }

}
