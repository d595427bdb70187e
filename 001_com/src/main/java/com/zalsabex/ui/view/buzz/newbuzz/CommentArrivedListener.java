/*
 * Handles a bus event whose data is a comment id: it fetches the comment from the local DAO and,
 * if found, puts its author and the daily unread count into the presenter's notification header
 * and sets hasUnread.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CommentArrivedListener extends MainThreadListener
{
    final NewBuzzPresenter presenter;

    CommentArrivedListener(NewBuzzPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        // Null events and non-Long data are dropped silently.
        if (event != null && event.data instanceof Long)
        {
            long commentId = ((Long) event.data).longValue();
            BBBuzzCommentInfo info = DatabaseManager.getBuzzCommentDao().get(commentId);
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
