/*
 * Removes notifications for a deleted comment from both the database and the list on screen.
 * Events whose data is not a result mapping are ignored.
 */
package com.zalsabex.buzz.ui.notification;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BBBuzzNotificationView$CommentsDeletedListener extends MainThreadListener
{
    final BBBuzzNotificationView this$0;

    BBBuzzNotificationView$CommentsDeletedListener(BBBuzzNotificationView notificationView)
    {
        super();
        this$0 = notificationView;
    }

    public void onEvent(BusEvent event)
    {
        if (event != null && (event.data instanceof BBBuzzItemCommentResultMapping))
        {
            BBBuzzItemCommentResultMapping result = (BBBuzzItemCommentResultMapping) event.data;
            long commentId = result.commentId;
            // A comment id of 0 selects the item path, so item 42 goes to deleteByItemId and
            // removeByItemId with false. Any other id, say 17, is deleted and removed as
            // notification 17.
            if (commentId == 0L)
            {
                long itemId = result.itemId;
                DatabaseManager.getInstance().dailyNotificationInfoDao.deleteByItemId(itemId, false);
                this$0.m_notificationListViewHost.removeByItemId(itemId, false);
            }
            else
            {
                DatabaseManager.getInstance().dailyNotificationInfoDao.delete(commentId);
                this$0.m_notificationListViewHost.removeByNotificationId(commentId);
            }
        }
    }
}
