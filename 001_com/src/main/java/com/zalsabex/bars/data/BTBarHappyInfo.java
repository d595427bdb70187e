package com.zalsabex.bars.data;

import android.support.annotation.Nullable;

import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;

/**
 * One entry of the Bar Happy daily feed: the thread it shows, plus the daily id and the post the
 * entry points at. The thread rows load through BTBarThreadInfo; the post loads here and
 * forceReloadPost() reads it again.
 */
public class BTBarHappyInfo extends BTBarThreadInfo {

    private int mHappyId;
    private long mPostId;
    private BTBarPostInfo mPostInfo;

    public BTBarHappyInfo(int happyId, long threadId, long postId) {
        super(threadId);
        this.mHappyId = happyId;
        this.mPostId = postId;
        this.mPostInfo = new BTBarPostInfo(postId);
    }

    public int getHappyId() {
        return mHappyId;
    }

    public long getPostId() {
        return mPostId;
    }

    public void forceReloadPost() {
        mPostInfo.forceReload();
    }

    @Nullable
    public String getPostContent() {
        return mPostInfo.getContent();
    }

    /**
     * The stored like state, flipped when the user toggled it during this session.
     */
    public boolean getLocalLiked() {
        boolean likedBefore = getLiked() == DBBarThreadInfo.LIKED;
        return likedBefore ^ BTBarSessionManager.getInstance().getThreadLikeToggled(getThreadId());
    }

    /**
     * The stored like count, adjusted by this session's toggle.
     */
    public int getLocalLikeCount() {
        boolean likedBefore = getLiked() == DBBarThreadInfo.LIKED;
        return BTBarSessionManager.getInstance().getThreadLocalLikeCount(getThreadId(), likedBefore, getLikeCount());
    }
}
