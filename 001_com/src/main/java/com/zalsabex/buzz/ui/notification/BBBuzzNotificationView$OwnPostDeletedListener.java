/*
 * Passes a deleted post's Long item id to the list's removeByItemId with the flag set to true.
 * Other payloads are ignored, and the database is not changed.
 */
package com.zalsabex.buzz.ui.notification;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BBBuzzNotificationView$OwnPostDeletedListener extends MainThreadListener
{
    final BBBuzzNotificationView this$0;

    BBBuzzNotificationView$OwnPostDeletedListener(BBBuzzNotificationView notificationView)
    {
        super();
        this$0 = notificationView;
    }

    public void onEvent(BusEvent event)
    {
        if (event != null && (event.data instanceof Long))
        {
            long itemId = ((Long) event.data).longValue();
            this$0.m_notificationListViewHost.removeByItemId(itemId, true);
        }
    }
}
