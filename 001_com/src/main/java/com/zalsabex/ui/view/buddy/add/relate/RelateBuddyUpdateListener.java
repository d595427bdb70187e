package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.chat.ChatSyncEvent;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RelateBuddyUpdateListener extends MainThreadListener
{
    final BTBuddyRelateView relateView;

    RelateBuddyUpdateListener(final BTBuddyRelateView view)
    {
        relateView = view;
    }

    @Override
    public final void onEvent(final BusEvent event)
    {
        // Acts only once chat sync reports done and the list exists. It then cancels the pending
        // timeout task and hides the overlay.
        if (event != null && ((ChatSyncEvent)event.data).status == ChatSyncEvent.STATUS_DONE && relateView.relateList != null)
        {
            relateView.relateList.refresh();
            LoopScheduler.getInstance().cancel(relateView.timeoutTask);
            relateView._hideOp();
        }
    }
}
