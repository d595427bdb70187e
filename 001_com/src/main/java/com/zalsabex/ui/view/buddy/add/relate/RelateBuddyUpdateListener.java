package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.event.BuddyListChange;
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
        // Acts only when buddies were added and the list exists. It then cancels the pending
        // timeout task and hides the overlay.
        if (event != null && ((BuddyListChange)event.data).type == BuddyListChange.TYPE_ADDED && relateView.relateList != null)
        {
            relateView.relateList.reload();
            LoopScheduler.getInstance().cancel(relateView.timeoutTask);
            relateView._hideOp();
        }
    }
}
