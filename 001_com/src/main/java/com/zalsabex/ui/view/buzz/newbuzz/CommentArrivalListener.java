package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CommentArrivalListener extends MainThreadListener {
    final NearbyBuzzController controller;

    CommentArrivalListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * The event carries a comment id. A comment that is not in the database is ignored.
     */
    @Override
    public final void onEvent(BusEvent event) {
        if (event != null && event.data instanceof Long) {
            long commentId = ((Long) event.data);
            BBBuzzCommentInfo commentInfo = DatabaseManager.getBuzzCommentDao().get(commentId);
            if (commentInfo != null) {
                this.controller.notificationHost.setMessage(commentInfo.getUserId(),
                        DatabaseManager.getInstance().dailyNotificationInfoDao.getUnReadCount());
                // The header is redrawn only when hasUnread changes from false to true.
                if (!this.controller.hasUnread) {
                    this.controller.hasUnread = true;
                    this.controller.headerListView.refreshItems();
                }
            }
        }
    }
}
