package com.mellebex.java;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one HTML e-mail through SMTP, logged in with the given account. The server is the one the
 * JavaMail properties mail.smtp.host and mail.smtp.port name. Any failure is thrown to the caller.
 */
public class MailSender {
	private final String user;
	private final String password;

	public MailSender(String user, String password) {
		this.user = user;
		this.password = password;
	}

	public synchronized void sendMail(String subject, String body, String sender,
			String recipients) throws Exception {
		Properties props = new Properties();
		props.putAll(System.getProperties());
		props.put("mail.smtp.auth", "true");
		Session session = Session.getInstance(props, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(user, password);
			}
		});
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		message.setSubject(subject, "UTF-8");
		message.setContent(body, "text/html; charset=UTF-8");
		Transport.send(message);
	}
}
