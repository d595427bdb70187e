package com.veltenex.manager.event;

import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.hub.HubNotifier;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * The account screens' events: network (data: the Integer error code of a request the server
 * refused, as ErrorInfoHandler fires it on the errors' default channel) and account (data: the
 * AccountBindResult of a bind or unbind the server answered, posted as "account_bind_result").
 */
public final class EventManager {
    private static final EventManager instance = new EventManager();

    private final HubNotifier accountEvent = new HubNotifier("account_event");

    /** Kept here: the bus holds its listeners weakly. */
    private final MainThreadListener bindForward = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            accountEvent.fire(event);
        }
    };

    private EventManager() {
        EventBus2.register("account_bind_result", bindForward, BusType.NETWORK_BUS);
    }

    public static EventManager getInstance() {
        return instance;
    }

    public HubNotifier getNetworkEvent() {
        return ChatManagerHolder.getInstance().getDefaultErrorHandler();
    }

    public HubNotifier getAccountEvent() {
        return accountEvent;
    }
}
