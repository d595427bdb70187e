package com.veltenex.notify.bus.events;

import com.veltenex.notify.bus.BusEvent;

/** An image arrived in the chat session sessionId. */
public class ImageReceivedEvent extends BusEvent {

	public final String sessionId;

	public ImageReceivedEvent(String sessionId) {
		super(sessionId);
		this.sessionId = sessionId;
	}
}
