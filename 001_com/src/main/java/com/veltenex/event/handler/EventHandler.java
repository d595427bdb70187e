package com.veltenex.event.handler;

import com.veltenex.event.bus.BaseEvent;

/** Receives the events posted on the EventBus under the keys it is registered for, on the main thread. */
public abstract class EventHandler {

	public abstract void onEvent(BaseEvent event);
}
