package com.veltenex;

import com.veltenex.loop.LoopScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts a whisper message's seconds down on the main thread: each second the callbacks get the
 * seconds left, and at zero the listeners are told the timer under this id has run out.
 */
public final class WhisperTimer {
    private final String id;
    private final List<TimerCallback> callbacks = new ArrayList<TimerCallback>();
    private final List<WhisperTimerCallback> listeners = new ArrayList<WhisperTimerCallback>();
    private int remaining = 0;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public WhisperTimer(String id) {
        this.id = id;
    }

    public void setDuration(int seconds) {
        this.remaining = seconds;
    }

    /** Seconds left; 0 for a timer never given a duration or already run out. */
    public int getRemaining() {
        return remaining;
    }

    /** Starts counting down; a timer already counting goes on as it is. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        notifyTick();
        LoopScheduler.getInstance().schedule(tick, 1000L);
    }

    public void addCallback(TimerCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(TimerCallback callback) {
        callbacks.remove(callback);
    }

    public void addListener(WhisperTimerCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(WhisperTimerCallback listener) {
        listeners.remove(listener);
    }

    private void onTick() {
        if (remaining > 0) {
            remaining--;
        }
        notifyTick();
        if (remaining > 0) {
            LoopScheduler.getInstance().schedule(tick, 1000L);
            return;
        }
        running = false;
        for (WhisperTimerCallback listener : new ArrayList<WhisperTimerCallback>(listeners)) {
            listener.onTimerExpired(id);
        }
    }

    private void notifyTick() {
        for (TimerCallback callback : new ArrayList<TimerCallback>(callbacks)) {
            callback.onTimeTick(remaining);
        }
    }
}
