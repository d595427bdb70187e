package com.zalsabex.bars.event;

import com.veltenex.data.RequestId;

/**
 * The answer to a request about one post of a thread.
 */
public class PostEvent extends NetworkEvent {
    public int barId = -1;
    public long threadId;
    public long postId;
    /** The user the post was marked for, when a moderator deleted it. */
    public int beMarkedUserId;

    /** A post the server created or changed. */
    public PostEvent(RequestId requestId, Integer barId, Long threadId, long postId) {
        super(requestId);
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
    }

    /** An answer that carries the server's error code. */
    public PostEvent(RequestId requestId, Integer errorCode, long threadId, long postId) {
        super(requestId, errorCode, null);
        this.threadId = threadId;
        this.postId = postId;
    }

    public PostEvent(RequestId requestId, int errorCode, int barId, long threadId, long postId, int beMarkedUserId) {
        super(requestId, errorCode, null);
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.beMarkedUserId = beMarkedUserId;
    }
}
