package com.veltenex.event.center;

import android.os.Looper;

import com.veltenex.listener.ChangeListener;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.hub.HubNotifier;
import com.veltenex.manager.hub.ManagerHub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * String-keyed notifications for ChangeListeners: fire hands its object to every listener
 * registered under the key, on the main thread (directly when fired there, otherwise through the
 * main loop).
 */
public final class EventCenter {

    private static final Map<String, List<ChangeListener>> listenersByKey = new HashMap<String, List<ChangeListener>>();

    private static final EventCenter instance = new EventCenter();

    private EventCenter() {
    }

    public static EventCenter getInstance() {
        return instance;
    }

    /** An image of an album was picked (tapped): carries its path. */
    public HubNotifier getAlbumEvent() {
        return ManagerHub.getInstance().getImagePickedNotification();
    }

    /** An image of an album was checked or unchecked: carries an ItemClickEvent. */
    public HubNotifier getNotifyEvent() {
        return ManagerHub.getInstance().getImageCheckedNotification();
    }

    /**
     * A listener registered twice under one key is called once.
     */
    public static void registerListener(String key, ChangeListener listener) {
        if (key == null || listener == null) {
            return;
        }
        synchronized (listenersByKey) {
            List<ChangeListener> listeners = listenersByKey.get(key);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<ChangeListener>();
                listenersByKey.put(key, listeners);
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void unregisterListener(String key, ChangeListener listener) {
        synchronized (listenersByKey) {
            List<ChangeListener> listeners = listenersByKey.get(key);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public static void fire(String key, final Object data) {
        final List<ChangeListener> listeners;
        synchronized (listenersByKey) {
            listeners = listenersByKey.get(key);
        }
        if (listeners == null) {
            return;
        }
        for (final ChangeListener listener : listeners) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.fire(data);
            } else {
                LoopScheduler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.fire(data);
                    }
                });
            }
        }
    }
}
