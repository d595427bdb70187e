package com.zalsabex.buzz.event.bus;

import com.veltenex.event.bus.EventBus;

/**
 * The buzz and club screens' view of the app's event bus: listeners and events under the same
 * names as everywhere else, so an event posted by a processor reaches a buzz listener.
 */
public class BuzzEventBus {

    private static BuzzEventBus sInstance;

    private BuzzEventBus() {
    }

    public static synchronized BuzzEventBus getInstance() {
        if (sInstance == null) {
            sInstance = new BuzzEventBus();
        }
        return sInstance;
    }

    public void register(String name, BuzzEventListener listener) {
        EventBus.getInstance().register(name, listener);
    }

    public void unregister(String name, BuzzEventListener listener) {
        EventBus.getInstance().unregister(name, listener);
    }

    public void post(String name, BuzzEvent event) {
        EventBus.getInstance().post(name, event);
    }
}
