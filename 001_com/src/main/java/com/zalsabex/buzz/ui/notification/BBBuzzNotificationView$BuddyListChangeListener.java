package com.zalsabex.buzz.ui.notification;

import com.veltenex.manager.event.BuddyListChange;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * Prunes the list when the buddy-list change is a removal. A non-null event must carry a
 * BuddyListChange, or the cast fails.
 */
class BBBuzzNotificationView$BuddyListChangeListener extends MainThreadListener
{
    final BBBuzzNotificationView this$0;

    BBBuzzNotificationView$BuddyListChangeListener(BBBuzzNotificationView notificationView)
    {
        super();
        this$0 = notificationView;
    }

    public void onEvent(BusEvent event)
    {
        if (event != null)
        {
            BuddyListChange data = (BuddyListChange) event.data;
            if (data.type == BuddyListChange.TYPE_DELETED)
            {
                this$0.m_notificationListViewHost.removeByUserId();
            }
        }
    }
}
