package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.protocol.cmd.PostInfo;

/**
 * A post of a thread's post list: its id and the update time the server lists it with, compared
 * with the stored copy's to decide what to ask for.
 */
class PostIDWithTime {
    final long postId;
    final int updateTime;

    PostIDWithTime(long postId, int updateTime) {
        this.postId = postId;
        this.updateTime = updateTime;
    }

    /**
     * A missing update time counts as 0.
     */
    static PostIDWithTime generateWithPostInfo(PostInfo info) {
        return new PostIDWithTime(info.postid, info.updatetime == null ? 0 : info.updatetime);
    }
}
