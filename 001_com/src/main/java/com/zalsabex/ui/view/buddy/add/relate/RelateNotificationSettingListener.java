/*
 * Handles the answer to a notification-setting change sent from the relate view. It matches the
 * result to the view's dataCache request id and hides the overlay. On success it stores the
 * requested value under new_friend_notification and toasts whether it was enabled or disabled; on
 * failure it toasts a network error. The list reloads either way.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

final class RelateNotificationSettingListener extends MainThreadListener
{
    final BTBuddyRelateView relateView;

    RelateNotificationSettingListener(final BTBuddyRelateView view)
    {
        relateView = view;
    }

    @Override
    public final void onEvent(final BusEvent event)
    {
        if (event != null)
        {
            final CommandResult result = (CommandResult)event;
            // Results for other requests, or any result arriving before a request has set
            // dataCache, are ignored.
            if (relateView.dataCache != null && relateView.dataCache.equals(result.mRequestId))
            {
                relateView._hideOp();
                if (result.isSuccess())
                {
                    NotificationSettings.getInstance()._setBoolean("new_friend_notification", relateView.hasPendingLoad);
                    ToastManager.showToastRes(relateView.hasPendingLoad ? R.string.hud_invite_notification_enabled : R.string.hud_invite_notification_disabled);
                }
                else
                {
                    ToastManager.showToastRes(R.string.hud_error_network);
                }
                relateView.relateList.reload();
            }
        }
    }
}
