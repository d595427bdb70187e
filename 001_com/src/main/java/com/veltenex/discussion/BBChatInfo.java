package com.veltenex.discussion;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.orm.main.UserDatabase;

/**
 * The vote side of one discussion: which vote its chat shows, taking a vote out of it, and whether
 * the discussion is hidden (joined but not among the recent chats).
 */
public final class BBChatInfo {

    private final long discussionId;

    public BBChatInfo(long discussionId) {
        this.discussionId = discussionId;
    }

    public long getDiscussionId() {
        return discussionId;
    }

    /** The newest vote shown in the discussion, or 0. */
    public int getVoteId() {
        BBVoteInfo vote = UserDatabase.getVoteInfoDao().getShownInDiscussion(discussionId);
        return vote == null ? 0 : vote.getVoteId();
    }

    /** The vote is no longer shown in the discussion. */
    public void removeVote(int voteId) {
        BBVoteInfo vote = UserDatabase.getVoteInfoDao().get(voteId);
        if (vote != null && vote.getDiscussionID() == discussionId) {
            vote.setChatMsgId(0L);
            UserDatabase.getVoteInfoDao().save(vote);
        }
    }

    /** The vote changed while shown in the discussion: its chat screen redraws it. */
    public void updateVote(BBVoteInfo vote) {
        ManagerHub.getInstance().voteUpdatedEvent().fire(vote);
    }

    public boolean isHidden() {
        return DiscussionManager.getInstance().isJoined(discussionId)
                && !RecentChatManager.getInstance().hasDiscussion(discussionId);
    }
}
