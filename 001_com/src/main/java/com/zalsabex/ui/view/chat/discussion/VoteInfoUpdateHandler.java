/*
 * Bus listener on the main thread that refreshes a chat view's vote state when updated vote info
 * names that view's discussion.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class VoteInfoUpdateHandler extends MainThreadListener
{
    final BTDiscussionChatView chatView;

    VoteInfoUpdateHandler(final BTDiscussionChatView btdiscussionchatview)
    {
        chatView = btdiscussionchatview;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        // The event data must be a BBVoteInfo. Updates for other discussions are ignored.
        if (((BBVoteInfo)busevent.data).getDiscussionID() == chatView.discussionId)
        {
            BTDiscussionChatView.refreshVote(chatView);
        }
    }
}
