/*
 * Event handler that clears GetNotificationRequest's static inRequest flag whenever it receives an
 * event, whatever that event holds; it also keeps the processor passed to its constructor.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.network.bar.GetNotificationRequest;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;

class NewNotificationEventHandler extends EventHandler {
    private final BTBarNewNotificationProcessor outer;

    NewNotificationEventHandler(BTBarNewNotificationProcessor outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(BaseEvent event) {
        GetNotificationRequest.inRequest = false;
    }
}
