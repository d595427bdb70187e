package com.zalsabex.buzz.event.bus;

import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;

/**
 * A listener on BuzzEventBus. Events posted on the app's event bus by other code (club processors
 * post CLUB_INFO_LOAD, FIND_CLUB_INFO and so on there) reach it as BuzzEvents carrying the same
 * data.
 */
public abstract class BuzzEventListener extends EventHandler {

    public abstract void onEvent(BuzzEvent event);

    @Override
    public final void onEvent(BaseEvent event) {
        if (event instanceof BuzzEvent) {
            onEvent((BuzzEvent) event);
        } else {
            onEvent(new BuzzEvent(event == null ? null : event.data));
        }
    }
}
