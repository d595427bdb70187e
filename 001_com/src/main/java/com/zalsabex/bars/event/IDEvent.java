package com.zalsabex.bars.event;

import com.veltenex.notify.bus.BusEvent;

/**
 * Names a bar, a thread of it or a post of that thread; -1 where it names none.
 */
public class IDEvent extends BusEvent {
    public int mBarId;
    public long mThreadId;
    public long mPostId;

    public IDEvent(int barId, long threadId, long postId) {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
    }
}
