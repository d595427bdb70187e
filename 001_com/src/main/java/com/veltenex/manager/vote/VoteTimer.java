/*
 * One-shot timer for a vote. start posts a VoteTimerTask on the loop scheduler due 10 seconds plus
 * the duration later, so a 20-second duration gives 10000 + 20 × 1000 = 30000 ms. At most one task
 * is pending at a time. Listeners are held in a WeakHashMap, so a listener with no other reference
 * can drop out.
 */
package com.veltenex.manager.vote;

import com.veltenex.loop.LoopScheduler;

import java.util.WeakHashMap;

public final class VoteTimer {

    Runnable task;

    int durationSeconds = 0;

    int voteId;

    WeakHashMap<VoteListener, Void> listeners = new WeakHashMap<VoteListener, Void>();

    public VoteTimer(int voteid) {
        this.voteId = voteid;
    }

    public final void addListener(VoteListener listener) {
        listeners.put(listener, null);
    }

    public final int getDurationSeconds() {
        return durationSeconds;
    }

    public final void setDurationSeconds(int iDurationSecond) {
        durationSeconds = iDurationSecond;
    }

    public final void start() {
        if (task == null) {
            task = new VoteTimerTask(this);
            LoopScheduler.getInstance().postDelayed(task, 10000 + durationSeconds * 1000);
        }
    }

    /**
     * The task field is left set, so a start after stop alone schedules nothing; restart clears
     * the field in between.
     */
    public final void stop() {
        if (task != null) {
            LoopScheduler.getInstance().cancel(task);
        }
    }

    public final void restart() {
        this.stop();
        task = null;
        this.start();
    }

}
