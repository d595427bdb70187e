package com.zalsabex.buzz.event;

/**
 * Receives the events fired under the name it was registered for on EventBus.
 */
public interface Subscriber {
    void onEvent(Event event);
}
