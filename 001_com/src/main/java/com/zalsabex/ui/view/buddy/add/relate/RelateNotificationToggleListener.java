/*
 * Starts a notification-setting change: shows the overlay, keeps the requested Boolean in
 * hasPendingLoad, and sends it under a fresh RequestId stored in dataCache, which
 * RelateNotificationSettingListener later matches.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.data.RequestId;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RelateNotificationToggleListener extends MainThreadListener
{
    final BTBuddyRelateView relateView;

    RelateNotificationToggleListener(final BTBuddyRelateView view)
    {
        relateView = view;
    }

    @Override
    public final void onEvent(final BusEvent event)
    {
        if (event != null)
        {
            relateView._displayOp("", false);
            relateView.hasPendingLoad = (Boolean)event.data;
            // A new id per toggle means answers to earlier toggles no longer match.
            relateView.dataCache = new RequestId();
            AuthRequests.getInstance();
            AuthRequests.changePluginNotification(relateView.dataCache, "nf", relateView.hasPendingLoad);
        }
    }
}
