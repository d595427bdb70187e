/*
 * Two lazily created buses, network and UI, each map an event key to a list of weakly held
 * EventListeners, and the static register, unregister and post route to one of them by BusType.
 * Registering adds a listener once per key and calls onRegister; unregistering removes it and
 * calls onDismiss, so listeners built on the provided base classes count their live keys. Posting
 * stamps the key into the event and wraps it in one task per live listener, chosen by that
 * listener's ThreadOption, and the task checks isValid when it runs. Instance methods synchronize
 * on the bus object.
 */
package com.veltenex.notify.bus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.veltenex.log.Logger;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.loop.LoopScheduler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc event driver
 * 统一事件管理总线
 * 两种类型: UI_BUS & NETWORK_BUS
 * 事件注册类型: eventKey事件标签
 */
public class EventBus2 {

    /**
     * Created on first use by getNetworkBus and getUiBus with double-checked locking; volatile
     * makes the fully built instance visible to threads that skip the lock.
     */
    private static volatile EventBus2 networkBus = null;
    private static volatile EventBus2 uiBus = null;

    /**
     * Per event key, the listeners in registration order; a key is removed when unregisterListener
     * leaves its list empty.
     */
    private HashMap<String, ArrayList<WeakReference<EventListener>>> listenersByEvent;

    public EventBus2() {
        listenersByEvent = new HashMap<String, ArrayList<WeakReference<EventListener>>>();
    }

    public static void register(@NonNull String eventKey, @NonNull EventListener listener, @NonNull BusType type) {
        switch (type) {
            case NETWORK_BUS:
                getNetworkBus().registerListener(eventKey, listener);
                break;
            case UI_BUS:
                getUiBus().registerListener(eventKey, listener);
                break;
            default:
                break;
        }
    }

    // 这里没有 assert(isValid())
    public static void unregister(@NonNull String eventKey, @NonNull EventListener listener, @NonNull BusType type) {
        switch (type) {
            case NETWORK_BUS:
                getNetworkBus().unregisterListener(eventKey, listener);
                break;
            case UI_BUS:
                getUiBus().unregisterListener(eventKey, listener);
                break;
            default:
                break;
        }
    }

    /**
     * whatEvent may be null, in which case every listener's onEvent receives null.
     */
    public static void post(@NonNull String eventKey, @Nullable BusEvent whatEvent, @NonNull BusType type) {
        switch (type) {
            case NETWORK_BUS:
                getNetworkBus().postEvent(eventKey, whatEvent);
                break;
            case UI_BUS:
                getUiBus().postEvent(eventKey, whatEvent);
                break;
            default:
                break;
        }
    }

    // 一个 listener 可以被多次注册到不同的事件列表
    public final synchronized void registerListener(@NonNull String eventKey, @NonNull EventListener listener) {
        // The check is by identity within one key, so repeating registerListener with the same key
        // and listener does nothing and onRegister runs once per key; registering under keys A and
        // B gives a count of 2.
        if (listenersByEvent.containsKey(eventKey)) {
            ArrayList<WeakReference<EventListener>> listeners = listenersByEvent.get(eventKey);
            int idx = indexOf(listeners, listener);
            if (idx == -1) {
                // 尚未注册, 插入
                listeners.add(new WeakReference<EventListener>(listener));
                listener.onRegister();
            }
        } else {
            ArrayList<WeakReference<EventListener>> listeners = new ArrayList<WeakReference<EventListener>>();
            listeners.add(new WeakReference<EventListener>(listener));
            listener.onRegister();
            listenersByEvent.put(eventKey, listeners);
        }
    }

    /**
     * @return -1: no find  #: find
     */
    private static int indexOf(ArrayList<WeakReference<EventListener>> listeners, EventListener listener) {
        int idx = 0;
        for (WeakReference<EventListener> weakRef : listeners) {
            EventListener realRef = weakRef.get();
            if (realRef != null && realRef == listener) {
                return idx;
            }
            ++idx;
        }
        return -1;
    }

    // 移除 listener 在该 eventKey 下的注册
    public final synchronized void unregisterListener(@NonNull String eventKey, @NonNull EventListener listener) {
        if (listenersByEvent.containsKey(eventKey)) {
            ArrayList<WeakReference<EventListener>> listeners = listenersByEvent.get(eventKey);
            int idx = indexOf(listeners, listener);
            // onDismiss runs only when an entry was actually removed, keeping the listener's count
            // in step with its onRegister calls.
            if (idx != -1) {
                listeners.remove(idx);
                listener.onDismiss();
            }

            // 没有 listener, 直接移除eventKey
            if (listeners.size() == 0) {
                listenersByEvent.remove(eventKey);
            }
        }
    }

    public final synchronized void postEvent(@NonNull String eventKey, @Nullable BusEvent whatEvent) {
        // The caller's event is changed in place: posting one BusEvent under key A and then under
        // B leaves what as B, also for tasks from the first post that have not yet run.
        if (whatEvent != null) {
            whatEvent.what = eventKey;
            Logger.info("EVENT %s", whatEvent.toString());
        }

        if (listenersByEvent.containsKey(eventKey)) {
            ArrayList<WeakReference<EventListener>> listeners = listenersByEvent.get(eventKey);
            // Every live listener gets the same BusEvent instance, so any change one listener
            // makes to it is seen by the others.
            for (WeakReference<EventListener> weakRef : listeners) {

                EventListener realRef = weakRef.get();
                if (realRef != null) {
                    // The task, not this loop, checks validity and request id, so a listener whose
                    // registrations drop to zero before its task runs receives nothing.
                    switch (realRef.getOption()) {
                        case MAIN_THREAD:
                            LoopScheduler.getInstance().post(new MainThreadEventTask(this, realRef, whatEvent));
                            break;

                        case ANY_THREAD:
                            AnyThreadExecutor.getInstance().execute(new AnyThreadEventTask(realRef, whatEvent));
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    }

    public static EventBus2 getNetworkBus() {
        if (networkBus == null) {
            synchronized (EventBus2.class) {
                if (networkBus == null) {
                    networkBus = new EventBus2();
                }
            }
        }
        return networkBus;
    }

    /** The network bus, under the name most callers use. */
    public static EventBus2 getInstance() {
        return getNetworkBus();
    }

    /**
     * Private, so the UI bus is reached only through the static register, unregister and post with
     * UI_BUS.
     */
    private static EventBus2 getUiBus() {
        if (uiBus == null) {
            synchronized (EventBus2.class) {
                if (uiBus == null) {
                    uiBus = new EventBus2();
                }
            }
        }

        return uiBus;
    }
}
