/*
 * Bus listener on the main thread for a chat view. It reloads the discussion and updates the view
 * when an event carries that view's discussion id.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class DiscussionIdEventHandler extends MainThreadListener
{
    final BTDiscussionChatView chatView;

    DiscussionIdEventHandler(final BTDiscussionChatView btdiscussionchatview)
    {
        chatView = btdiscussionchatview;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        // The event data must be a Long; null or another type throws. The reload runs before the
        // view update, so the update sees fresh data.
        if (((Long)busevent.data).longValue() == chatView.discussionId)
        {
            chatView.reloadDiscussion();
            chatView.updateDiscussionView();
        }
    }
}
