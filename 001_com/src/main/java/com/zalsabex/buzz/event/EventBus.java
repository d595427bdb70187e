package com.zalsabex.buzz.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The buzz screens' event bus: subscribers register under an event name, and fire delivers the
 * event to each of them, in the order they registered, on the thread that fires.
 */
public class EventBus {

    private static EventBus sInstance;

    private final HashMap<String, List<Subscriber>> mSubscribers = new HashMap<String, List<Subscriber>>();

    private EventBus() {
    }

    public static synchronized EventBus getInstance() {
        if (sInstance == null) {
            sInstance = new EventBus();
        }
        return sInstance;
    }

    /**
     * A subscriber registered twice under one name is called once.
     */
    public synchronized void register(String name, Subscriber subscriber) {
        List<Subscriber> list = mSubscribers.get(name);
        if (list == null) {
            list = new ArrayList<Subscriber>();
            mSubscribers.put(name, list);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public synchronized void unregister(String name, Subscriber subscriber) {
        List<Subscriber> list = mSubscribers.get(name);
        if (list != null) {
            list.remove(subscriber);
            if (list.isEmpty()) {
                mSubscribers.remove(name);
            }
        }
    }

    /**
     * Delivers to a copy of the list, so a subscriber may unregister while it is called.
     */
    public void fire(String name, Event event) {
        List<Subscriber> copy;
        synchronized (this) {
            List<Subscriber> list = mSubscribers.get(name);
            if (list == null) {
                return;
            }
            copy = new ArrayList<Subscriber>(list);
        }
        for (Subscriber subscriber : copy) {
            subscriber.onEvent(event);
        }
    }
}
