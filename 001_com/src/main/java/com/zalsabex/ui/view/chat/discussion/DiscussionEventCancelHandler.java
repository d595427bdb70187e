/*
 * Bus listener on the main thread for a config view. When a chat id event names that view's
 * discussion, it stops the gift button's scheduled work and hides the progress indicator.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.events.ChatIdEvent;

final class DiscussionEventCancelHandler extends MainThreadListener
{
    final BTDiscussionConfigView configView;

    DiscussionEventCancelHandler(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        // The event must be a ChatIdEvent. Ids of other discussions are ignored, and no other
        // state is touched.
        if (configView.discussionId == ((ChatIdEvent)busevent).getChatId())
        {
            LoopScheduler.getInstance().cancel(configView.giftButton);
            configView._hideOp();
        }
    }
}
