/*
 * Click listener on a chat view that opens the vote screen for a discussion's active vote.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.veltenex.store.DiscussionInfo;

final class VoteClickListener implements View.OnClickListener
{
    final DiscussionInfo discussion;
    final BTDiscussionChatView chatView;

    VoteClickListener(final BTDiscussionChatView btdiscussionchatview, final DiscussionInfo discussionInfo)
    {
        chatView = btdiscussionchatview;
        discussion = discussionInfo;
    }

    /**
     * Takes both the discussion id and the active vote id from the DiscussionInfo captured at
     * construction, not from the chat view's current discussionId.
     */
    @Override
    public final void onClick(View view)
    {
        BTDiscussionVoteActivity.start(
                chatView.getContext(),
                discussion.getId(),
                discussion.getActiveVoteId());
    }
}
