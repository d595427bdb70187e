/*
 * Wraps a Listener in a WeakReference, so holding the wrapper does not keep the listener alive,
 * plus an optional data key that addListenerOnce compares.
 */
package com.veltenex.notify;

import java.lang.ref.WeakReference;

final class ListenerRef {

    WeakReference<Listener> ref;
    Object data;

    public ListenerRef(Listener listener) {
        ref = new WeakReference<Listener>(listener);
        data = null;
    }

    public ListenerRef(Listener listener, Object user) {
        ref = new WeakReference<Listener>(listener);
        data = user;
    }

    public final Listener get() {
        return ref.get();
    }
}
