/*
 * In-process publish/subscribe. Receivers register filters of action names, and posts from any
 * thread pick the receivers whose filter books the event's name. The chosen pairs are queued for
 * EventHandler, which delivers them on the main thread. Two indexes are kept in step under the
 * subscribers monitor: one from receiver to filters, used for unregistering, and one from action
 * to receiver records, used for posting. The pending queue is shared with EventHandler under the
 * same lock, and post returns before any receiver runs.
 */
package com.ixtefen.android.eventbus;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The EventBus2 passes posted events to the receivers registered for their names.
 * Delivery happens on the main thread.
 */
public final class EventBus2 {
    private static volatile EventBus2 instance;
    private static final Object instanceLock = new Object();

    final Context context;
    private final Handler handler;
    final HashMap<EventReceiver, ArrayList<EventFilter>> subscribers
            = new HashMap<EventReceiver, ArrayList<EventFilter>>();
    private final HashMap<String, ArrayList<ReceiverRecord>> subscribersByAction
            = new HashMap<String, ArrayList<ReceiverRecord>>();
    final ArrayList<PendingEvent> pendingEvents = new ArrayList<PendingEvent>();

    private EventBus2(Context context) {
        this.context = context;
        handler = new EventHandler(this, context.getMainLooper());
    }

    /**
     * The bus keeps the application context, so the Context passed on later calls is ignored once
     * the instance exists.
     */
    public static EventBus2 getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new EventBus2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void register(EventReceiver receiver) {
        synchronized (subscribers) {
            // One record per register call is shared by all of the filter's actions.
            ReceiverRecord r = new ReceiverRecord(receiver.getFilter(), receiver);
            // Registering the same receiver again appends another filter and another set of
            // records, so it then receives each matching event once per registration.
            ArrayList<EventFilter> filters = subscribers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<EventFilter>(1);
                subscribers.put(receiver, filters);
            }
            filters.add(receiver.getFilter());
            for (int i1 = 0; i1 < receiver.getFilter().countActions(); i1++) {
                String action = receiver.getFilter().getAction(i1);
                ArrayList<ReceiverRecord> entries = subscribersByAction.get(action);
                if (entries == null) {
                    entries = new ArrayList<ReceiverRecord>(1);
                    subscribersByAction.put(action, entries);
                }
                entries.add(r);
            }
        }
    }

    public final void unregister(EventReceiver receiver) {
        synchronized (subscribers) {
            // Removing the receiver's whole filter list lets the loops below drop the records of
            // every registration at once.
            ArrayList<EventFilter> filters = subscribers.remove(receiver);
            if (filters == null) {
                return;
            }
            for (int i = 0; i < filters.size(); i++) {
                EventFilter filter = filters.get(i);
                for (int i1 = 0; i1 < filter.countActions(); i1++) {
                    String act = filter.getAction(i1);
                    ArrayList<ReceiverRecord> entries = subscribersByAction.get(act);
                    if (entries != null) {
                        for (int i2 = 0; i2 < entries.size(); i2++) {
                            // Identity comparison; the index steps back after a removal so the
                            // element that shifts into this slot is not skipped.
                            if (entries.get(i2).receiver == receiver) {
                                entries.remove(i2);
                                i2--;
                            }
                        }
                        // Empty action lists are dropped, so post finds no entry for that name.
                        if (entries.size() <= 0) {
                            subscribersByAction.remove(act);
                        }
                    }
                }
            }
        }
    }

    public final boolean post(String action) {
        return post(new Event2(action));
    }

    public final boolean post(Event2 event) {
        synchronized (subscribers) {
            ReceiverRecord receiver;
            String action = event.getName();
            ArrayList<ReceiverRecord> entries = subscribersByAction.get(event.getName());
            if (entries != null) {
                ArrayList<ReceiverRecord> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    receiver = entries.get(i);
                    // queued marks the records already picked in this scan so each is added once;
                    // all flags are reset before the lock is released.
                    if (!receiver.queued) {
                        // Every record in this list was registered for the name, so this mainly
                        // rejects an empty name, for which matchAction returns -1.
                        if (receiver.filter.matchAction(action) >= 0) {
                            if (receivers == null) {
                                receivers = new ArrayList<ReceiverRecord>();
                            }
                            receivers.add(receiver);
                            receiver.queued = true;
                        }
                    }
                }
                if (receivers != null) {
                    for (int i = 0; i < receivers.size(); i++) {
                        receivers.get(i).queued = false;
                    }
                    // The receiver list is fixed here, so a receiver unregistered before delivery
                    // still gets this event and one registered later does not.
                    pendingEvents.add(new PendingEvent(event, receivers));
                    // One pending message drains every queued event, so posts made before it is
                    // handled share it.
                    if (!handler.hasMessages(1)) {
                        handler.sendEmptyMessage(1);
                    }
                    // True means at least one receiver was queued, not that any has run yet.
                    return true;
                }
            }
            return false;
        }
    }
}
