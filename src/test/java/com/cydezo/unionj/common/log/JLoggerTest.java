/*
 * Drives jlog through the SLF4J API. Each test writes a properties file with TestJlog, calls
 * JLoggerConfigurer.initLogging, logs through LoggerFactory and compares the text in the log file.
 * jlog's level, output and report ids are static, so each test reconfigures before it logs.
 */
package com.cydezo.unionj.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cydezo.common.logger.GlbErrMessage;
import com.cydezo.unionj.auth.constant.ExceptionCodeConstant;
import com.cydezo.unionj.common.exception.RemoteReportException;
import com.cydezo.unionj.common.log.util.JLoggerConfigurer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JLoggerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void slf4jRecordsReachJlogAtItsLevel() throws Exception {
		TestJlog jlog = new TestJlog(tmp);
		// With jlog.level info, the JLogger shown enables info, warn and error but not debug, so
		// the debug call below writes nothing.
		JLoggerConfigurer.initLogging(jlog.config("jlog.level", "info"));
		Logger logger = LoggerFactory.getLogger(JLoggerTest.class);
		logger.debug("dropped {}", 1);
		logger.info("a {} b", 1);
		// Warn and error rank below info in the level order, so both stay enabled.
		assertTrue(logger.isWarnEnabled() && logger.isErrorEnabled());
		// The expected line is the level, the logger name, " - " and the message with {} replaced
		// by 1. A single line proves the debug record was dropped.
		assertEquals("INFO " + JLoggerTest.class.getName() + " - a 1 b" + System.lineSeparator(), jlog.logged());
	}

	@Test
	public void codedErrorIsReportedOnlyWithUdpLevelSet() throws Exception {
		TestJlog jlog = new TestJlog(tmp);
		Logger logger = LoggerFactory.getLogger("orders");
		RemoteReportException e = new RemoteReportException(ExceptionCodeConstant.EJB_REMOTE_EXCEPTION,
				new Object[] { "t3" }, null, new GlbErrMessage());

		// This config has no jlog.udp.level, so the error goes out as a plain record and not as a
		// report.
		JLoggerConfigurer.initLogging(jlog.config(), "module1", "subsys1", "sys1");
		logger.error("plain", e);
		// The second call must replace the ids: the report has to carry sys2, subsys2 and module2,
		// not the first call's values.
		JLoggerConfigurer.initLogging(jlog.config("jlog.udp.level", "error"), "module2", "subsys2", "sys2");
		logger.error("reported", e);

		// Each error is followed by the exception's stack trace, so the report is searched for
		// between line separators rather than at a fixed index.
		String[] lines = jlog.logged().split(System.lineSeparator());
		assertEquals("ERROR orders - plain", lines[0]);
		String report = "ERROR orders - REPORT(level=2 sys=sys2 subsys=subsys2 module=module2) EJB remote call error: t3";
		assertTrue(jlog.logged(), jlog.logged().contains(System.lineSeparator() + report + System.lineSeparator()));
	}

	@Test
	public void configIsReadFromTheClasspathWhenNoFileHasItsName() throws Exception {
		// A name that is not a file is looked up on the classpath; this one enables trace.
		JLoggerConfigurer.initLogging("jlog-debug.properties", "m", "s", "y");
		assertTrue(LoggerFactory.getLogger("any").isTraceEnabled());
		// A name found neither as a file nor on the classpath ends in NullPointerException, and
		// the test requires exactly that.
		assertThrows(NullPointerException.class, () -> JLoggerConfigurer.initLogging("no-such-jlog.properties", "m", "s", "y"));
	}
}
