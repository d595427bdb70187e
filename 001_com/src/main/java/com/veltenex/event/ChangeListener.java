package com.veltenex.event;

import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.notify.Listener;

/**
 * Listener of a game screen: onChanged gets the event, whether it was posted on the EventBus or
 * fired by a notifier (whose object then is the event's data).
 */
public abstract class ChangeListener extends EventHandler implements Listener {

	public abstract void onChanged(BaseEvent event);

	@Override
	public void onEvent(BaseEvent event) {
		onChanged(event);
	}

	@Override
	public void fire(Object data) {
		onChanged(new BaseEvent(data));
	}
}
