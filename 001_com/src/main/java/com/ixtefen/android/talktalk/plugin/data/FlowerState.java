package com.ixtefen.android.talktalk.plugin.data;

/**
 * The free-flower timer as the gift picker shows it: when the count started (ms), how many flowers
 * are ready, and the interval (ms) that earns the next one.
 */
public final class FlowerState {
    public final long startTime;
    public final int count;
    public final int intervalMs;

    public FlowerState(long startTime, int count, int intervalMs) {
        this.startTime = startTime;
        this.count = count;
        this.intervalMs = intervalMs;
    }

    public int getCount() {
        return count;
    }
}
