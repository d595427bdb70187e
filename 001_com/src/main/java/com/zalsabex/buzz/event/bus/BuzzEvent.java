package com.zalsabex.buzz.event.bus;

import com.veltenex.event.bus.BaseEvent;

/**
 * An event on BuzzEventBus; the app's event bus carries it like any other BaseEvent.
 */
public class BuzzEvent extends BaseEvent {

    public BuzzEvent() {
        super();
    }

    public BuzzEvent(Object data) {
        super(data);
    }
}
