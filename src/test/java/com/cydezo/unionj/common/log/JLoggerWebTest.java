/*
 * Tests jlog inside a servlet container and over SOAP. webApp builds a Jetty context whose
 * listener reads the config path and report ids when the server starts. call posts a hand-built
 * SOAP envelope to a JLoggerWS endpoint and returns the raw reply. Both tests read back the shared
 * log file and stop what they started in finally, so a failed assertion leaves no port bound.
 */
package com.cydezo.unionj.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cydezo.common.logger.GlbErrMessage;
import com.cydezo.unionj.auth.constant.ExceptionCodeConstant;
import com.cydezo.unionj.common.exception.RemoteReportException;
import com.cydezo.unionj.common.log.util.JLoggerConfigListener;
import com.cydezo.unionj.common.log.util.JLoggerConfigurer;
import com.cydezo.unionj.common.log.util.JLoggerWS;
import com.cydezo.unionj.common.log.util.JLoggerWebConfigurer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;

import javax.xml.ws.Endpoint;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JLoggerWebTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Builds the server but does not start it. A null configLocation leaves the config parameter
	 * out entirely.
	 */
	private static Server webApp(String configLocation) {
		// Port 0 lets the system choose a free port; the test never sends HTTP to Jetty, so it
		// never needs to know the number.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler();
		if (configLocation != null) {
			context.setInitParameter(JLoggerWebConfigurer.CONFIG_LOCATION_PARAM, configLocation);
		}
		context.setInitParameter(JLoggerWebConfigurer.REPORT_MODULE_ID, "web-module");
		context.setInitParameter(JLoggerWebConfigurer.REPORT_SUBSYSTEM_ID, "web-subsys");
		context.setInitParameter(JLoggerWebConfigurer.REPORT_SYSTEM_ID, "web-sys");
		context.addEventListener(new JLoggerConfigListener());
		server.setHandler(context);
		return server;
	}

	@Test
	public void listenerInitialisesJlogWhenTheWebAppStarts() throws Exception {
		TestJlog jlog = new TestJlog(tmp);
		// With jlog.udp.level info, the error below is written as a report carrying the web-sys,
		// web-subsys and web-module ids set in webApp.
		Server server = webApp(jlog.config("jlog.udp.level", "info"));
		server.start();
		try {
			LoggerFactory.getLogger("web").error("failed", new RemoteReportException(
					ExceptionCodeConstant.LDAP_BASE_EXCEPTION, new Object[] { "x" }, null, new GlbErrMessage()));
			// startsWith is used because the exception's stack trace follows the report line in
			// the file.
			assertTrue(jlog.logged(), jlog.logged().startsWith(
					"ERROR web - REPORT(level=2 sys=web-sys subsys=web-subsys module=web-module) LDAP error: x"));
		} finally {
			server.stop();
		}
		Server unconfigured = webApp(null);
		// Without a config location, start throws NullPointerException; stop still runs afterwards
		// to release the port.
		assertThrows(NullPointerException.class, unconfigured::start);
		unconfigured.stop();
	}

	@Test
	public void soapServiceChangesAndReadsJlogSettings() throws Exception {
		TestJlog jlog = new TestJlog(tmp);
		JLoggerConfigurer.initLogging(jlog.config("jlog.level", "info"));
		String url;
		// publish needs a concrete port, so a free one is found by binding port 0 on loopback and
		// closing the socket before use.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			url = "http://127.0.0.1:" + free.getLocalPort() + "/jlog";
		}
		Endpoint endpoint = Endpoint.publish(url, new JLoggerWS());
		try {
			Logger logger = LoggerFactory.getLogger("ws");
			// Logged while the level is still info, so it must not reach the file.
			logger.debug("before");
			// The operation name must match the service's method name exactly, spelling included.
			assertTrue(call(url, "changeJLoggerProeperties", "jlog.level", "debug").contains("<return>true</return>"));
			logger.debug("after");
			// Only "after" is in the file, which proves the SOAP call changed the live level.
			assertEquals("DEBUG ws - after" + System.lineSeparator(), jlog.logged());
			assertTrue(call(url, "changeJLoggerProeperties", "no.such.key", "x").contains("<return>false</return>"));
			// Reads back the value that the first call set.
			assertTrue(call(url, "getJLoggerProperties", "jlog.level").contains("<return>debug</return>"));
		} finally {
			endpoint.stop();
		}
	}

	/**
	 * Builds the request by hand: the body element is the operation in the service namespace, and
	 * arguments are positional elements arg0, arg1 and so on. Values are appended without XML
	 * escaping, so they must not hold markup characters.
	 */
	private static String call(String url, String operation, String... args) throws Exception {
		// The namespace is the JAX-WS default for the package com.cydezo.unionj.common.log.util,
		// with its parts in reverse order.
		StringBuilder envelope = new StringBuilder("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><u:")
				.append(operation).append(" xmlns:u=\"http://util.log.common.unionj.cydezo.com/\">");
		for (int i = 0; i < args.length; i++) {
			envelope.append("<arg").append(i).append('>').append(args[i]).append("</arg").append(i).append('>');
		}
		envelope.append("</u:").append(operation).append("></S:Body></S:Envelope>");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Writing a body turns the connection into a POST, which SOAP over HTTP needs.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(envelope.toString().getBytes("UTF-8"));
		}
		// getInputStream throws IOException on an error status such as a fault's 500, so a fault
		// fails the test instead of being parsed.
		try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// \A matches only at the start of input, so next() returns the whole reply as one
			// token; an empty reply would throw NoSuchElementException.
			return s.useDelimiter("\\A").next();
		}
	}
}
