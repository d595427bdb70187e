/*
 * Bus listener on the main thread for a config view. It hides the progress indicator and redraws
 * the view when a chat id event names that view's discussion.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.ChatIdEvent;

final class DiscussionRefreshEventHandler extends MainThreadListener
{
    final BTDiscussionConfigView configView;

    DiscussionRefreshEventHandler(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        // The event must be a ChatIdEvent. Events for other discussions are ignored.
        if (((ChatIdEvent)busevent).getChatId() == configView.discussionId)
        {
            configView._hideOp();
            configView.refreshView();
        }
    }
}
