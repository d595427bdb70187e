package com.veltenex.manager.hub;

import android.os.Handler;
import android.os.Looper;

import com.veltenex.notify.Listener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One named channel of the ManagerHub: listeners are held weakly (the caller keeps them in a
 * field and removes them again), and whatever is fired, posted, handled, dispatched, published,
 * sent, enqueued or updated reaches every live listener. post delivers on the main thread, the
 * others on the caller's.
 */
public final class HubNotifier {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final List<WeakReference<Listener>> listeners = new ArrayList<WeakReference<Listener>>();

    public HubNotifier(String name) {
        this.name = name;
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(new WeakReference<Listener>(listener));
    }

    public synchronized void removeListener(Listener listener) {
        Iterator<WeakReference<Listener>> it = listeners.iterator();
        while (it.hasNext()) {
            Listener l = it.next().get();
            if (l == null || l == listener) {
                it.remove();
            }
        }
    }

    public void register(Listener listener) {
        addListener(listener);
    }

    public void unregister(Listener listener) {
        removeListener(listener);
    }

    public void subscribe(Listener listener) {
        addListener(listener);
    }

    public void unsubscribe(Listener listener) {
        removeListener(listener);
    }

    /** Listeners may add or remove listeners while being called. */
    public void fire(Object data) {
        List<Listener> live = new ArrayList<Listener>();
        synchronized (this) {
            Iterator<WeakReference<Listener>> it = listeners.iterator();
            while (it.hasNext()) {
                Listener l = it.next().get();
                if (l == null) {
                    it.remove();
                } else {
                    live.add(l);
                }
            }
        }
        for (Listener l : live) {
            l.fire(data);
        }
    }

    public void post(final Object data) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                fire(data);
            }
        });
    }

    public void handle(Object data) {
        fire(data);
    }

    public void dispatch(Object data) {
        fire(data);
    }

    public void publish(Object data) {
        fire(data);
    }

    public void send(Object data) {
        fire(data);
    }

    public void enqueue(Object data) {
        fire(data);
    }

    /** A new state value (e.g. invisible on/off) for the listeners. */
    public void update(Object state) {
        fire(state);
    }

    @Override
    public String toString() {
        return "HubNotifier{" + name + "}";
    }
}
