package com.zalsabex.bars.event;

import com.veltenex.notify.bus.BusEvent;

/**
 * An id with a yes or no, e.g. a thread marked sticky or not.
 */
public class IdBooleanEvent extends BusEvent {
    public long mId;
    public boolean mValue;

    public IdBooleanEvent(long id, boolean value) {
        mId = id;
        mValue = value;
    }
}
