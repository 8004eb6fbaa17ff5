/*
 * Builds and sends one HTML mail, with optional file attachments, over SMTP. The constructor takes
 * the recipients, subject, body and attachment paths; addFile and addMailAddress append to those
 * lists, creating each on first use. send then assembles a multipart MimeMessage from them and
 * reports success as 1 and any failure as 0.
 */
package com.cydezo.unionj.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class MailUtil {
	private String password;

	private String username;

	/**
	 * The SMTP host, from the system property unionj.mail.host where it is set.
	 */
	private final String smtpHost = System.getProperty("unionj.mail.host", "203.0.113.1");

	private final String from = "sender@mail.example";

	private final String subject;

	private final StringBuffer body;

	private List filePath;

	private List mailList;

	private final boolean bcc = false;

	public MailUtil(final List toMailList, final String mailSubject, final StringBuffer mailBody, final List attachments) {
		mailList = toMailList;
		subject = mailSubject;
		body = mailBody;
		filePath = attachments;
	}

	public int send() {
		int flag = 1;
		try {
			Properties props = new Properties();
			props.put("mail.host", smtpHost);
			props.put("mail.transport.protocol", "smtp");
			Session session = Session.getDefaultInstance(props, null);
			session.setDebug(false);
			MimeMessage mimemessage = new MimeMessage(session);
			mimemessage.setFrom(new InternetAddress(from));

			// A null recipient list makes size() throw, which the catch turns into a return of 0.
			InternetAddress[] toAddress = new InternetAddress[mailList.size()];
			int i = 0;
			for (Iterator it = mailList.iterator(); it.hasNext(); i++) {
				String address = (String) it.next();
				System.out.println("Mail Send To:" + address);
				toAddress[i] = new InternetAddress(address);
			}
			// bcc is final and false, so the addresses always go in the To header.
			if (!bcc) mimemessage.setRecipients(Message.RecipientType.TO, toAddress);
			else mimemessage.setRecipients(Message.RecipientType.BCC, toAddress);

			BodyPart msgBodyPart = new MimeBodyPart();
			// The body is the first part, sent as HTML in GBK; each attachment path then becomes
			// its own part, read from the file system.
			msgBodyPart.setContent(body.toString(), "text/html; charset=\"GBK\"");
			Multipart multipart = new MimeMultipart();
			multipart.addBodyPart(msgBodyPart);
			if (filePath != null) for (Iterator fileIt = filePath.iterator(); fileIt.hasNext();) {
				msgBodyPart = new MimeBodyPart();
				String file = (String) fileIt.next();
				DataSource source = new FileDataSource(file);
				msgBodyPart.setDataHandler(new DataHandler(source));
				// The file name is MIME-encoded so names outside ASCII survive in the header.
				msgBodyPart.setFileName(MimeUtility.encodeText(source.getName()));
				multipart.addBodyPart(msgBodyPart);
			}
			mimemessage.setSubject(subject, "Big5");
			mimemessage.setContent(multipart);
			// saveChanges updates the message headers from its content before it is sent.
			mimemessage.saveChanges();
			Transport transport = session.getTransport("smtp");
			transport.connect();
			try {
				transport.sendMessage(mimemessage, mimemessage.getAllRecipients());
			}
			finally {
				// The transport is closed even when sending throws.
				transport.close();
			}
		}
		catch (Exception e) {
			// Every exception, including a missing file or a refused connection, is printed and
			// turned into 0 rather than thrown.
			e.printStackTrace();
			flag = 0;
		}
		return flag;
	}

	public void addFile(final String file) {
		if (filePath == null) filePath = new ArrayList();
		filePath.add(file);
	}

	public void addMailAddress(final String mailAddress) {
		if (mailList == null) mailList = new ArrayList();
		mailList.add(mailAddress);
	}
}
