package com.veltenex.manager.queue;

import com.veltenex.loop.LoopScheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Send queue of chat items keyed by msgid. An item is sent when pushed and sent again every
 * RESEND_INTERVAL_MS until it is acked or removed. An item that is no longer valid
 * (__isItemValid) is dropped as timed out; shutdownAll drops every item as shut down. Items still
 * unacked when the resend time comes are reported once per round through __onNonFatalError.
 */
public abstract class BaseSendQueue<T> {
    private static final long RESEND_INTERVAL_MS = 10000L;

    private final Map<Long, T> pending = new LinkedHashMap<Long, T>();
    private boolean resendScheduled = false;
    private final Runnable resendTask = new Runnable() {
        @Override
        public void run() {
            synchronized (BaseSendQueue.this) {
                resendScheduled = false;
            }
            resendPending(true);
        }
    };

    protected abstract boolean __isItemValid(T item);

    protected abstract void __send(T item);

    protected void _onItemShutdown(T item) {
    }

    protected void _onItemTimeout(T item) {
    }

    protected void __onNonFatalError() {
    }

    public void push(long msgid, T item) {
        synchronized (this) {
            pending.put(msgid, item);
        }
        if (__isItemValid(item)) {
            __send(item);
            scheduleResend();
        } else {
            removeMsg(msgid);
            _onItemTimeout(item);
        }
    }

    /** Takes the item off the queue; returns it, or null when it was not queued. */
    public synchronized T ack(long msgid) {
        return pending.remove(msgid);
    }

    public synchronized void removeMsg(long msgid) {
        pending.remove(msgid);
    }

    /** Sends every queued item again now, e.g. after the connection came back. */
    protected void reset() {
        resendPending(false);
    }

    public void restart() {
        reset();
    }

    /** Drops every queued item, each through _onItemShutdown. */
    protected void shutdownAll() {
        List<T> items;
        synchronized (this) {
            items = new ArrayList<T>(pending.values());
            pending.clear();
            resendScheduled = false;
        }
        LoopScheduler.getInstance().cancel(resendTask);
        for (T item : items) {
            _onItemShutdown(item);
        }
    }

    public void onAppTerminate() {
        shutdownAll();
    }

    private void resendPending(boolean unacked) {
        List<Map.Entry<Long, T>> entries;
        synchronized (this) {
            entries = new ArrayList<Map.Entry<Long, T>>(pending.entrySet());
        }
        if (entries.isEmpty()) {
            return;
        }
        if (unacked) {
            __onNonFatalError();
        }
        for (Map.Entry<Long, T> entry : entries) {
            T item = entry.getValue();
            synchronized (this) {
                if (pending.get(entry.getKey()) != item) {
                    continue;
                }
            }
            if (__isItemValid(item)) {
                __send(item);
            } else {
                synchronized (this) {
                    pending.remove(entry.getKey());
                }
                _onItemTimeout(item);
            }
        }
        scheduleResend();
    }

    private void scheduleResend() {
        synchronized (this) {
            if (resendScheduled || pending.isEmpty()) {
                return;
            }
            resendScheduled = true;
        }
        LoopScheduler.getInstance().schedule(resendTask, RESEND_INTERVAL_MS);
    }
}
