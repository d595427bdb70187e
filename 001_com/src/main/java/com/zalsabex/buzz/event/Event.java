package com.zalsabex.buzz.event;

/**
 * What EventBus hands to its subscribers: the data the sender attached, or null.
 */
public class Event {

    public Object data;

    public Event() {
    }

    public Event(Object data) {
        this.data = data;
    }
}
