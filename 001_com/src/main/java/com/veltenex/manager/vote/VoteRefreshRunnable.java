/*
 * Background pass started by VoteManager.refreshVotes over a set of discussion ids. Each
 * discussion that is hidden or listed in recent chats and has a nonzero vote id gets requestVote
 * with no callback, so the 10-second throttle and any waiting callbacks decide whether a request
 * actually goes out. VoteManager.fetching stays true from the start of the pass until it
 * completes.
 */
package com.veltenex.manager.vote;

import com.veltenex.discussion.BBChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.manager.RecentChatManager;

import java.util.HashSet;
import java.util.Iterator;

final class VoteRefreshRunnable implements Runnable {

    final VoteManager owner;

    final HashSet voteIds;

    VoteRefreshRunnable(VoteManager owner, HashSet voteIds) {
        this.owner = owner;
        this.voteIds = voteIds;
    }

    @Override
    public final void run() {
        VoteManager manager = owner;
        manager.fetching = true;
        Iterator<Long> iterator = voteIds.iterator();

        while (iterator.hasNext()) {
            long discId = iterator.next();
            BBChatInfo discussion = DiscussionManager.getInstance().getDiscussionChat(discId);

            int voteId = discussion.getVoteId();

            if ((discussion.isHidden() || RecentChatManager.getInstance().hasDiscussion(discId))
                    && voteId != 0) {
                owner.requestVote(voteId, null);
            }
        }

        owner.fetching = false;
    }

}
