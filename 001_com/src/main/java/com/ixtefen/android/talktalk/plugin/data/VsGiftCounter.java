/*
 * Tallies gift records against the two gift ids of a StartVS and flags the records that match, so
 * each side's total can be counted.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.talktalk.protocol.StartVS;

public final class VsGiftCounter {
    private StartVS startVs;
    private int firstSetCount;
    private int secondSetCount;
    private long startTime;

    /**
     * Does nothing while startVs is null; a record matching neither set's gift id is left
     * unhighlighted and uncounted.
     */
    public final void accumulate(GiftRecord record) {
        if (startVs != null) {
            // The first set is checked first, so a gift id present in both sets only counts toward
            // firstSetCount; reaching the second check needs Sets to hold at least two entries.
            if (record.getGiftId() == startVs.Sets.get(0).GiftId.intValue()) {
                firstSetCount += record.getCount();
                record.setHighlighted(true);
            } else if (record.getGiftId() == startVs.Sets.get(1).GiftId.intValue()) {
                secondSetCount += record.getCount();
                record.setHighlighted(true);
            }
        }
    }

    /**
     * Timer is in seconds and startTime in milliseconds, and the bound is inclusive: with Timer 60
     * the window lasts 60000 ms after startTime.
     */
    public final boolean isTimerActive() {
        return System.currentTimeMillis() - startTime <= (long) (startVs.Timer * 1000);
    }
}
