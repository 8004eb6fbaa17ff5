/*
 * Sets jlog up the way a deployed web app would. The servlet context carries the config path and
 * the three report ids as init parameters, and the listener reads them when the server starts.
 * Logging is therefore in place before the SOAP endpoint is published and before the first SLF4J
 * call.
 */
package com.cydezo.unionj.example;

import com.cydezo.unionj.common.log.util.JLoggerConfigListener;
import com.cydezo.unionj.common.log.util.JLoggerWS;
import com.cydezo.unionj.common.log.util.JLoggerWebConfigurer;

import java.net.InetSocketAddress;

import javax.xml.ws.Endpoint;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.slf4j.LoggerFactory;

/**
 * The README's example: a web app on Jetty (127.0.0.1:8080) whose JLoggerConfigListener sets up jlog
 * from example/jlog-example.properties, JLoggerWS published at http://127.0.0.1:8081/jlog, and one
 * line logged through SLF4J. It runs until stopped.
 */
public final class JLogExample {

	private JLogExample() {
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new InetSocketAddress("127.0.0.1", 8080));
		ServletContextHandler context = new ServletContextHandler();
		// These parameters must be set before server.start(), because the listener reads them
		// while the context starts.
		context.setInitParameter(JLoggerWebConfigurer.CONFIG_LOCATION_PARAM, "example/jlog-example.properties");
		context.setInitParameter(JLoggerWebConfigurer.REPORT_MODULE_ID, "example-module");
		context.setInitParameter(JLoggerWebConfigurer.REPORT_SUBSYSTEM_ID, "example-subsys");
		context.setInitParameter(JLoggerWebConfigurer.REPORT_SYSTEM_ID, "example-sys");
		context.addEventListener(new JLoggerConfigListener());
		server.setHandler(context);
		server.start();

		String url = "http://127.0.0.1:8081/jlog";
		// Endpoint.publish runs the JAX-WS service on its own HTTP server on a second port, apart
		// from Jetty.
		Endpoint.publish(url, new JLoggerWS());
		LoggerFactory.getLogger(JLogExample.class).info("jlog example started, JLoggerWS at {}", url);
		// join blocks the main thread until Jetty stops, which keeps the process and the endpoint
		// alive.
		server.join();
	}
}
