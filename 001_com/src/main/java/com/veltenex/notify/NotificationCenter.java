/*
 * Keeps a list of weakly held listeners and calls each with the object passed to fire, in the
 * order they were added. Entries whose listener has been collected are dropped whenever fire,
 * containsData or removeListener walk the list, so a caller must keep its own strong reference to
 * stay subscribed. The list is created on the first add, and nothing here synchronizes access to
 * it.
 */
package com.veltenex.notify;

import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotificationCenter {

    private final String name;
    private List<ListenerRef> listeners;

    public NotificationCenter(String name) {
        this.name = name;
    }

    /**
     * A listener must not add or remove listeners on this center from inside fire: changing the
     * ArrayList outside the iterator makes the next it.next() throw
     * ConcurrentModificationException.
     */
    public final void fire(Object data) {
        Logger.d("Fire the notification:%s", this.name);
        if (listeners != null) {
            Iterator<ListenerRef> it = listeners.iterator();
            while (it.hasNext()) {
                ListenerRef ref = it.next();
                Listener onNotification = ref.get();
                if (onNotification == null) {
                    Logger.warn("notification expired:%s", this.name);
                    it.remove();
                } else {
                    onNotification.fire(data);
                }
            }
        }
    }

    /**
     * Duplicates are allowed, so adding the same listener twice makes fire call it twice.
     */
    public final void addListener(Listener listener) {
        ListenerRef ref = new ListenerRef(listener);
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(ref);
    }

    /**
     * Deduplicates on the data key, not on the listener: it returns false if a live entry already
     * holds an equal key. data must not be null once a live entry exists, because containsData
     * calls data.equals.
     */
    public final boolean addListenerOnce(Listener listener, Object data) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        } else if (containsData(data)) {
            return false;
        }

        ListenerRef ref = new ListenerRef(listener, data);
        listeners.add(ref);
        return true;
    }

    private boolean containsData(Object data) {
        Iterator<ListenerRef> iter = listeners.iterator();
        while (iter.hasNext()) {
            ListenerRef ref = iter.next();
            if (ref.get() == null) {
                iter.remove();
            } else {
                if (data.equals(ref.data)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** addListener, under the name the screens use. */
    public final void register(Listener listener) {
        addListener(listener);
    }

    /** removeListener, under the name the screens use. */
    public final void unregister(Listener listener) {
        removeListener(listener);
    }

    /**
     * Only the first entry holding target by identity is removed, and dead entries met before it
     * are pruned on the way.
     */
    public final void removeListener(Listener target) {
        if (listeners == null || target == null) {
            return;
        }

        Iterator<ListenerRef> iter = listeners.iterator();
        while (iter.hasNext()) {
            ListenerRef ref = iter.next();
            if (ref.get() == null) {
                iter.remove();
            } else {
                if (target == ref.get()) {
                    iter.remove();
                    return;
                }
            }
        }
    }
}
