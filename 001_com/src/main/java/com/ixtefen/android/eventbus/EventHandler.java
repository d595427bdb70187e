/*
 * Runs on the main looper and delivers the events queued by EventBus2.post. It drains the shared
 * pending list under the bus lock and calls receivers outside that lock.
 */
package com.ixtefen.android.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler that delivers pending events on the main thread.
 */
final class EventHandler extends Handler {
    final EventBus2 bus;


    EventHandler(EventBus2 bus, Looper mainLooper) {
        super(mainLooper);
        this.bus = bus;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Loops until the list is empty, so events that receivers post during this pass
                // are delivered in the same message; the only exit is the return, so case 1 never
                // reaches default.
                for (; ; ) {
                    PendingEvent[] pevents;
                    synchronized (bus.subscribers) {
                        final int N = bus.pendingEvents.size();
                        if (N <= 0) {
                            return;
                        }
                        pevents = new PendingEvent[N];
                        bus.pendingEvents.toArray(pevents);
                        // Copying and clearing under the lock lets posting threads go on while
                        // receivers run, without waiting for them.
                        bus.pendingEvents.clear();
                    }
                    for (int i = 0; i < pevents.length; i++) {
                        PendingEvent pevent = pevents[i];
                        Event2 event = pevent.event;
                        for (int i2 = 0; i2 < pevent.receivers.size(); i2++) {
                            ReceiverRecord ri = pevent.receivers.get(i2);
                            ri.receiver.dispatch(bus.context, event);
                        }
                    }
                }
            }
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
