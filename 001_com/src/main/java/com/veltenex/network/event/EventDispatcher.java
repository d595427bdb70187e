package com.veltenex.network.event;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;

/**
 * Posts a parsed server answer on the network bus under its key.
 */
public final class EventDispatcher {

	private EventDispatcher() {
	}

	public static void dispatch(String key, Object data) {
		EventBus2.post(key, new BusEvent(data), BusType.NETWORK_BUS);
	}
}
