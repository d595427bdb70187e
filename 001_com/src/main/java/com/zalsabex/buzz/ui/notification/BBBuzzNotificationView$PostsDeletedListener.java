/*
 * Removes a batch of ids from the notification list only when the event itself is an IdListEvent.
 * Any other event, null included, has no effect, and the database is not changed.
 */
package com.zalsabex.buzz.ui.notification;

import com.veltenex.notify.bus.events.IdListEvent;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

import java.util.List;

class BBBuzzNotificationView$PostsDeletedListener extends MainThreadListener
{
    final BBBuzzNotificationView this$0;

    BBBuzzNotificationView$PostsDeletedListener(BBBuzzNotificationView notificationView)
    {
        super();
        this$0 = notificationView;
    }

    public void onEvent(BusEvent event)
    {
        if (event instanceof IdListEvent)
        {
            List<Long> ids = ((IdListEvent) event).ids;
            this$0.m_notificationListViewHost.removeByIdList(ids);
        }
    }
}
