/*
 * Stand-in for the phone's SMS service, which can't be had here. MicroEmulator's
 * Connector opens "sms://<number>" through this class; send() delivers a text
 * message by printing "SMS to <address>: <text>" on standard output. An address
 * with no number is refused, as a phone refuses it. It comes before
 * microemu-jsr-120's do-nothing class of the same name on the test and start
 * classpaths, and stays out of the MIDlet's jar.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

	private static final String SCHEME = "sms://";

	private String address;

	public javax.microedition.io.Connection open(String name) throws IOException {
		if (name.length() <= SCHEME.length()) {
			throw new IOException("No number in " + name);
		}
		Connection connection = new Connection();
		connection.address = name;
		return connection;
	}

	public Message newMessage(String type) {
		return newMessage(type, address);
	}

	public Message newMessage(String type, String address) {
		Text message = new Text();
		message.setAddress(address);
		return message;
	}

	public int numberOfSegments(Message message) {
		return 1;
	}

	public Message receive() throws IOException {
		throw new IOException("Receiving is not supported");
	}

	public void send(Message message) throws IOException {
		System.out.println("SMS to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
	}

	public void setMessageListener(MessageListener listener) {
	}

	public void close() {
	}

	private static class Text implements TextMessage {

		private String address;

		private String text;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return null;
		}

		public String getPayloadText() {
			return text;
		}

		public void setPayloadText(String text) {
			this.text = text;
		}
	}
}
