package com.zalsabex.bars.event;

import com.veltenex.data.RequestId;

/**
 * The answer to a request about one thread; the ids are null when the server refused it.
 */
public class ThreadEvent extends NetworkEvent {
    public Integer barId;
    public Long threadId;

    public ThreadEvent(RequestId requestId, Integer barId, Long threadId) {
        super(requestId);
        this.barId = barId;
        this.threadId = threadId;
    }
}
