/*
 * Bus listener on the main thread that brings a chat view in line with new discussion info. It
 * cancels the gift button's scheduled work, hides the progress indicator, sets the caption to the
 * discussion name, and may reset the topic bar.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.ChatIdEvent;
import com.veltenex.loop.LoopScheduler;

final class DiscussionInfoEventHandler extends MainThreadListener
{
    final BTDiscussionChatView chatView;

    DiscussionInfoEventHandler(final BTDiscussionChatView btdiscussionchatview)
    {
        chatView = btdiscussionchatview;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        // The event must be a ChatIdEvent. Events for other discussions leave the view untouched.
        if (((ChatIdEvent)busevent).getChatId() == chatView.discussionId)
        {
            LoopScheduler.getInstance().cancel(chatView.giftButton);
            chatView._hideOp();
            chatView.setCaption(chatView.discussion.getName());
            // Topic text and icon are read from the discussion even when the bar ends up not being
            // updated.
            String s1 = chatView.discussion.getTopic();
            int i = chatView.discussion.getTopicIcon();
            // The bar is reset only when it exists and the static shareButton flag is true. It
            // leaves vote mode and shows the current topic text with its icon.
            if (chatView.topicBar != null && BTDiscussionChatView.shareButton)
            {
                chatView.topicBar.setVoteMode(false);
                chatView.topicBar.setInitialText(s1, i);
            }
        }
    }
}
