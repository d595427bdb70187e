package com.zalsabex.bars.event;

import com.veltenex.data.RequestId;

/**
 * The comments of one post arrived.
 */
public class CommentInfoEvent extends NetworkEvent {
    public long mPostId;

    public CommentInfoEvent(RequestId requestId, long postId) {
        super(requestId);
        mPostId = postId;
    }
}
