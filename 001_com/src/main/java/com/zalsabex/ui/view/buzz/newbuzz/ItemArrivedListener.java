/*
 * Follows the same flow as the comment handler but for feed items: the event's Long id is looked
 * up in the buzz item DAO, and a found item's author plus the daily unread count go to the
 * notification header while hasUnread is set.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ItemArrivedListener extends MainThreadListener
{
    final NewBuzzPresenter presenter;

    ItemArrivedListener(NewBuzzPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        if (event != null && event.data instanceof Long)
        {
            long itemId = ((Long) event.data).longValue();
            BBBuzzItemInfo info = DatabaseManager.getBuzzItemDao().get(itemId);
            // No record for the id means no change to the header.
            if (info != null)
            {
                this.presenter.notificationHost.setMessage(info.getUserId(), DatabaseManager.getInstance().dailyNotificationInfoDao.getUnReadCount());
                if (!this.presenter.hasUnread)
                {
                    this.presenter.hasUnread = true;
                }
            }
        }
    }
}
