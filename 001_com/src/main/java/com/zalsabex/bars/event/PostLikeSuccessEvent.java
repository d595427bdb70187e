package com.zalsabex.bars.event;

import com.veltenex.notify.bus.BusEvent;

/**
 * A post's like went through; mLikedByUser is the state it now has.
 */
public class PostLikeSuccessEvent extends BusEvent {
    public long mPostId;
    /** The thread of the liked post, for views that show threads (the Bar Happy feed). */
    public long mThreadId;
    public boolean mLikedByUser;

    public PostLikeSuccessEvent(long postId, boolean likedByUser) {
        mPostId = postId;
        mLikedByUser = likedByUser;
    }
}
