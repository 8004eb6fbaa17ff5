package com.cydezo.unionj.common.util;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MailUtilTest {

	static {
		System.setProperty("unionj.mail.host", "127.0.0.1");
	}

	@Rule
	public GreenMailRule smtp = new GreenMailRule(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void messageWithAttachmentReachesEveryRecipient() throws Exception {
		File report = tmp.newFile("report.txt");
		Files.write(report.toPath(), "attached".getBytes("UTF-8"));
		MailUtil mail = new MailUtil(new ArrayList(Arrays.asList("ann@one.example")), "Monthly report",
				new StringBuffer("<b>body</b>"), null);
		mail.addMailAddress("bob@two.example");
		mail.addFile(report.getPath());

		// send answers 1 here, although the message went to two recipients; the next test shows 0
		// on failure.
		assertEquals(1, mail.send());
		MimeMessage[] received = smtp.getReceivedMessages();
		// GreenMail keeps one copy per recipient, so two addresses give two received messages.
		assertEquals(2, received.length);
		for (MimeMessage message : received) {
			assertEquals("Monthly report", message.getSubject());
			// The message is multipart: part 0 holds the HTML body, and part 1 holds the
			// attachment named after the file.
			MimeMultipart parts = (MimeMultipart) message.getContent();
			assertEquals("<b>body</b>", parts.getBodyPart(0).getContent());
			assertEquals("report.txt", parts.getBodyPart(1).getFileName());
			assertEquals("attached", GreenMailUtil.getBody(parts.getBodyPart(1)));
		}
	}

	@Test
	public void malformedAddressAnswersZero() {
		// A malformed address makes send return 0 rather than throw, and nothing reaches the
		// server.
		assertEquals(0, new MailUtil(Arrays.asList("ann@@one.example"), "s", new StringBuffer("b"), null).send());
		assertEquals(0, smtp.getReceivedMessages().length);
	}
}
