package com.raldevel.voicedialerholler;

/**
 * One chat line: its text and whether it was sent or received.
 */
public class Message {
	private String text;
	private boolean sent;

	public Message(String text, boolean sent) {
		this.text = text;
		this.sent = sent;
	}

	public String getText() {
		return text;
	}

	public boolean isSent() {
		return sent;
	}
}
