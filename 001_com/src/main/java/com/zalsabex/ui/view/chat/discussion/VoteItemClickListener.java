/*
 * Control click listener that opens the vote screen for a chat view's discussion and its active
 * vote.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.veltenex.store.DiscussionInfo;
import com.veltenex.ui.control.ControlClickListener;

final class VoteItemClickListener implements ControlClickListener
{
    final DiscussionInfo discussion;
    final BTDiscussionChatView chatView;

    VoteItemClickListener(final BTDiscussionChatView btdiscussionchatview, final DiscussionInfo discussionInfo)
    {
        chatView = btdiscussionchatview;
        discussion = discussionInfo;
    }

    /**
     * Unlike the view click listener, it reads the discussion id from the chat view at click time.
     * The active vote id still comes from the DiscussionInfo captured at construction.
     */
    @Override
    public final void onClick()
    {
        BTDiscussionVoteActivity.start(
                chatView.getContext(),
                chatView.discussionId,
                discussion.getActiveVoteId()
                );
    }
}
