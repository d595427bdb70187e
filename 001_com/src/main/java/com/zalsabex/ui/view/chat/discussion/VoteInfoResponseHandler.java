/*
 * Bus listener on the main thread that refreshes a chat view's vote state when a vote info
 * response names that view's discussion.
 */
package com.zalsabex.ui.view.chat.discussion;

import Discussion.Vote.ResponseVoteInfo;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class VoteInfoResponseHandler extends MainThreadListener
{
    final BTDiscussionChatView chatView;

    VoteInfoResponseHandler(final BTDiscussionChatView btdiscussionchatview)
    {
        chatView = btdiscussionchatview;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        // The event data must be a ResponseVoteInfo. A response without VoteInfo is ignored, and a
        // null DiscussionId throws on unboxing.
        ResponseVoteInfo responsevoteinfo = (ResponseVoteInfo)busevent.data;
        if (responsevoteinfo.VoteInfo != null && responsevoteinfo.VoteInfo.DiscussionId.longValue() == chatView.discussionId)
        {
            BTDiscussionChatView.refreshVote(chatView);
        }
    }
}
