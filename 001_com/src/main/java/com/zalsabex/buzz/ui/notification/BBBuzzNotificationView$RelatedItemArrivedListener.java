/*
 * When an event carries a Long item id, this loads that id's stored notification and appends it to
 * the list if the list host exists. It then posts a refresh event on the network bus.
 */
package com.zalsabex.buzz.ui.notification;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

class BBBuzzNotificationView$RelatedItemArrivedListener extends MainThreadListener
{
    final BBBuzzNotificationView this$0;

    BBBuzzNotificationView$RelatedItemArrivedListener(BBBuzzNotificationView notificationView)
    {
        super();
        this$0 = notificationView;
    }

    public void onEvent(BusEvent event)
    {
        if (event != null && (event.data instanceof Long))
        {
            long itemId = ((Long) event.data).longValue();
            // The host may not exist yet, and the refresh event is posted in either case.
            if (this$0.m_notificationListViewHost != null)
            {
                this$0.m_notificationListViewHost.addData(DatabaseManager.getInstance().dailyNotificationInfoDao.get(itemId));
            }
            EventBus2.getNetworkBus().postEvent("buzz_updates_refreshed", null);
        }
    }
}
