package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ItemArrivalListener extends MainThreadListener {
    final NearbyBuzzController controller;

    ItemArrivalListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * The event carries an item id. An item that is not in the database is ignored.
     */
    @Override
    public final void onEvent(BusEvent event) {
        if (event != null && event.data instanceof Long) {
            long itemId = ((Long) event.data);
            BBBuzzItemInfo itemInfo = DatabaseManager.getBuzzItemDao().get(itemId);
            if (itemInfo != null) {
                this.controller.notificationHost.setMessage(itemInfo.getUserId(),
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
