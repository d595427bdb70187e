package com.veltenex.network.event;

import com.veltenex.event.center.EventCenter;

/**
 * Hands a parsed server answer to the requests waiting under its key: the game's NetworkRequest
 * listens on the EventCenter under its command.
 */
public final class EventDispatcher {

	private EventDispatcher() {
	}

	public static void dispatch(String key, Object data) {
		EventCenter.fire(key, data);
	}
}
