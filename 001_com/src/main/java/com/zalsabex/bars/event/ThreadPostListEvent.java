package com.zalsabex.bars.event;

import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.veltenex.data.RequestId;

import java.util.List;

/**
 * A page of a thread's posts, from the post it was asked from; mCursorStart is where the next
 * page starts.
 */
public class ThreadPostListEvent extends NetworkEvent {
    public int mBarId;
    public long mThreadId;
    public long mPostId;
    public int mCursorStart;
    public List<PostInfo> mPostInfos;

    public ThreadPostListEvent(RequestId requestId, int barId, long threadId, long postId, int cursorStart,
                               List<PostInfo> postInfos) {
        super(requestId);
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        mCursorStart = cursorStart;
        mPostInfos = postInfos;
    }
}
