package com.veltenex.event.bus;

/** An event posted on the EventBus under a key; data is its payload. */
public class BaseEvent {

	public Object data;

	public BaseEvent() {
	}

	public BaseEvent(Object data) {
		this.data = data;
	}
}
