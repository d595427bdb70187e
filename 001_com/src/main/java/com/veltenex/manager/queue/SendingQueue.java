package com.veltenex.manager.queue;

import com.veltenex.loop.LoopScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Queue of requests keyed by request id, sent through _SendingNow until acked. _SendingNow
 * returns how many milliseconds to wait for the ack (or -1 when it dropped the item itself);
 * when the wait runs out the item is sent again, or, with setLimitSendingTimes(true), failed
 * through _onItemSendingError after MAX_SENDING_TIMES sends.
 */
public abstract class SendingQueue<T> {
    private static final int MAX_SENDING_TIMES = 3;

    public final Map<Long, T> m_sendingList = new LinkedHashMap<Long, T>();
    private final Map<Long, Integer> sendingTimes = new HashMap<Long, Integer>();
    private final Map<Long, Runnable> timeouts = new HashMap<Long, Runnable>();
    private boolean limitSendingTimes = false;

    protected abstract int _SendingNow(long requestId, T item);

    protected abstract void _onAppTerminate(long requestId, T item);

    protected abstract void _onItemSendingError(long requestId, T item);

    public void setLimitSendingTimes(boolean limit) {
        this.limitSendingTimes = limit;
    }

    public void push(long requestId, T item) {
        synchronized (this) {
            m_sendingList.put(requestId, item);
            sendingTimes.put(requestId, 0);
        }
        send(requestId, item);
    }

    /** Takes the acked item off the queue; returns it, or null when it was not queued. */
    public T ack(long requestId) {
        synchronized (this) {
            if (!m_sendingList.containsKey(requestId)) {
                return null;
            }
        }
        return remove(requestId);
    }

    /** Takes the item off the queue without reporting anything. */
    protected void pop(long requestId, T item) {
        remove(requestId);
    }

    /** Drops every queued item, each through _onAppTerminate. */
    public void onAppTerminate() {
        List<Map.Entry<Long, T>> entries;
        List<Runnable> tasks;
        synchronized (this) {
            entries = new ArrayList<Map.Entry<Long, T>>(m_sendingList.entrySet());
            tasks = new ArrayList<Runnable>(timeouts.values());
            m_sendingList.clear();
            sendingTimes.clear();
            timeouts.clear();
        }
        for (Runnable task : tasks) {
            LoopScheduler.getInstance().cancel(task);
        }
        for (Map.Entry<Long, T> entry : entries) {
            _onAppTerminate(entry.getKey(), entry.getValue());
        }
    }

    /** Forgets every queued item and its pending resend without reporting them, to start over. */
    public void restart() {
        List<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<Runnable>(timeouts.values());
            m_sendingList.clear();
            sendingTimes.clear();
            timeouts.clear();
        }
        for (Runnable task : tasks) {
            LoopScheduler.getInstance().cancel(task);
        }
    }

    private T remove(long requestId) {
        Runnable task;
        T item;
        synchronized (this) {
            item = m_sendingList.remove(requestId);
            sendingTimes.remove(requestId);
            task = timeouts.remove(requestId);
        }
        if (task != null) {
            LoopScheduler.getInstance().cancel(task);
        }
        return item;
    }

    private void send(final long requestId, T item) {
        synchronized (this) {
            Integer times = sendingTimes.get(requestId);
            sendingTimes.put(requestId, times == null ? 1 : times + 1);
        }
        int waitMillis = _SendingNow(requestId, item);
        if (waitMillis < 0) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                onSendingTimeout(requestId, this);
            }
        };
        synchronized (this) {
            if (!m_sendingList.containsKey(requestId)) {
                return;
            }
            timeouts.put(requestId, task);
        }
        LoopScheduler.getInstance().schedule(task, waitMillis);
    }

    private void onSendingTimeout(long requestId, Runnable task) {
        T item;
        boolean failed;
        synchronized (this) {
            if (timeouts.get(requestId) != task) {
                return;
            }
            timeouts.remove(requestId);
            item = m_sendingList.get(requestId);
            Integer times = sendingTimes.get(requestId);
            failed = limitSendingTimes && times != null && times >= MAX_SENDING_TIMES;
        }
        if (failed) {
            remove(requestId);
            _onItemSendingError(requestId, item);
        } else {
            send(requestId, item);
        }
    }
}
