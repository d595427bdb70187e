package com.zalsabex.bars.event;

import com.veltenex.notify.bus.BusEvent;

/**
 * A post's like went through; mLikedByUser is the state it now has.
 */
public class PostLikeSuccessEvent extends BusEvent {
    public long mPostId;
    public boolean mLikedByUser;

    public PostLikeSuccessEvent(long postId, boolean likedByUser) {
        mPostId = postId;
        mLikedByUser = likedByUser;
    }
}
