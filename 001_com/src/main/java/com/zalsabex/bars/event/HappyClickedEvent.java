package com.zalsabex.bars.event;

import com.veltenex.notify.bus.BusEvent;

/**
 * A tap on an item of the Bar Happy feed, at the image of that index.
 */
public class HappyClickedEvent extends BusEvent {
    public long mHappyId;
    public int mIndex;

    public HappyClickedEvent(long happyId, int index) {
        mHappyId = happyId;
        mIndex = index;
    }
}
