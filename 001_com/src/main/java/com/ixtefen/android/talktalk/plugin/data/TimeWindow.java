/*
 * Tells whether the time elapsed since startMillis, shifted by offsetMillis, lies in the inclusive
 * range from minMillis to maxMillis.
 */
package com.ixtefen.android.talktalk.plugin.data;

public final class TimeWindow {
    private long minMillis;
    private long maxMillis;
    private long startMillis;
    private long offsetMillis;

    public final boolean isInWindow() {
        final long now = System.currentTimeMillis() - startMillis + offsetMillis;
        return now >= minMillis && now <= maxMillis;
    }
}
