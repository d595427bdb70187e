/*
 * Takes a Long notification id and deletes it first from the database and then from the list. A
 * null value is ignored, and any other type fails the cast.
 */
package com.zalsabex.buzz.ui.notification;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.notify.Listener;

class BBBuzzNotificationView$MessageDeletedListener implements Listener
{
    final BBBuzzNotificationView this$0;

    BBBuzzNotificationView$MessageDeletedListener(BBBuzzNotificationView notificationView)
    {
        super();
        this$0 = notificationView;
    }

    public void fire(Object obj)
    {
        if (obj != null)
        {
            long id = ((Long) obj).longValue();
            DatabaseManager.getInstance().dailyNotificationInfoDao.delete(id);
            this$0.m_notificationListViewHost.removeByNotificationId(id);
        }
    }
}
