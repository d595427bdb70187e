/*
 * Decline button handler that posts the row user's id as a reject_buddy_info event on the network
 * bus, leaving the rejection to its listeners.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class RejectBuddyClickListener implements View.OnClickListener
{
    final RecommendBuddyItem owner;

    RejectBuddyClickListener(final RecommendBuddyItem item)
    {
        owner = item;
    }

    @Override
    public final void onClick(final View view)
    {
        EventBus2.getNetworkBus().postEvent("reject_buddy_info", new BusEvent(owner.buddyInfo.getUserId()));
    }
}
