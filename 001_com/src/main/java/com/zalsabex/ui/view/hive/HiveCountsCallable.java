/*
 * First stage of refreshBuzzCounts: reads the unread daily-notification count and the "new_buzz"
 * unread count into the two captures that the final UI handler reads. When the new-buzz count is
 * above zero, the task result for the next stage is the stored "latest_user" value, which defaults
 * to -1; otherwise the result is null.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.UnreadCountManager;

import java.util.concurrent.Callable;

final class HiveCountsCallable implements Callable {

    final BTHiveView hive;
    final bolts.Capture<Integer> dailyNotificationSource;
    final bolts.Capture<Integer> newBuzzSource;

    HiveCountsCallable(BTHiveView hive, bolts.Capture<Integer> dailyNotificationSource, bolts.Capture<Integer> newBuzzSource) {
        this.hive = hive;
        this.dailyNotificationSource = dailyNotificationSource;
        this.newBuzzSource = newBuzzSource;
    }

    @Override
    public final Object call() {
        int commentCount = (int) DatabaseManager.getInstance().dailyNotificationInfoDao.getUnReadCount();
        dailyNotificationSource.set(commentCount);
        int newBuzzCount = UnreadCountManager.getInstance().getUnreadCount("new_buzz");
        newBuzzSource.set(newBuzzCount);
        if (newBuzzCount > 0) {
            return DailyLifeManager.getInstance()._getInt("latest_user", -1);
        }
        return null;
    }
}
