package com.zalsabex.bars.event;

import com.veltenex.notify.bus.BusEvent;

/**
 * A like or unlike of a post, and whether the post was liked before.
 */
public class SetPostLikeEvent extends BusEvent {
    public long mThreadId;
    public long mPostId;
    public boolean mSetLike;
    public boolean mLikedBefore;

    public SetPostLikeEvent(long threadId, long postId, boolean setLike, boolean likedBefore) {
        mThreadId = threadId;
        mPostId = postId;
        mSetLike = setLike;
        mLikedBefore = likedBefore;
    }
}
