package com.zalsabex.android.message;

/**
 * A group discussion row.
 */
public final class RecentDiscussionItem extends RecentItem {

    private final long discussionId;

    public RecentDiscussionItem(long discussionId) {
        this.discussionId = discussionId;
    }

    public long getDiscussionId() {
        return discussionId;
    }
}
