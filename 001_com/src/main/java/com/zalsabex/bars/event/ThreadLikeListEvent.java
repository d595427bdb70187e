package com.zalsabex.bars.event;

import com.veltenex.data.RequestId;

/**
 * The users who liked a thread arrived.
 */
public class ThreadLikeListEvent extends NetworkEvent {
    public long threadId;

    public ThreadLikeListEvent(RequestId requestId, long threadId) {
        super(requestId);
        this.threadId = threadId;
    }
}
