/*
 * Every config call writes a fresh properties file into the rule's folder, and all of them point
 * at the one log file made in the constructor. A test can therefore reconfigure jlog several times
 * and still read every record with logged.
 */
package com.cydezo.unionj.common.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.rules.TemporaryFolder;

/**
 * Writes jlog properties files into a temporary folder, all sending their records to one log file.
 */
public class TestJlog {

	private final TemporaryFolder tmp;

	private final File log;

	public TestJlog(TemporaryFolder tmp) throws IOException {
		this.tmp = tmp;
		// The log file exists, empty, from the start, so logged gives an empty string before
		// anything is written.
		log = tmp.newFile();
	}

	/**
	 * Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException on the last
	 * key. jlog.file is set first, so a pair naming jlog.file overrides it.
	 */
	public String config(String... keysAndValues) throws IOException {
		Properties props = new Properties();
		props.setProperty("jlog.file", log.getPath());
		for (int i = 0; i < keysAndValues.length; i += 2) {
			props.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		}
		File file = tmp.newFile();
		try (Writer w = new FileWriter(file)) {
			props.store(w, null);
		}
		return file.getPath();
	}

	public String logged() throws IOException {
		// Decoded as UTF-8, the charset the JLogger shown opens its output with.
		return new String(Files.readAllBytes(log.toPath()), "UTF-8");
	}
}
