package com.zalsabex.ui.view.hive;

import com.veltenex.bean.BBUserInfo;

/**
 * Last step of refreshBuzzCounts, on the UI thread: shows the daily notification count, the new
 * buzz count and the user of the newest buzz on the buzz row.
 */
final class HiveUnreadCountHandler implements bolts.Continuation {

    final BTHiveView hive;
    final bolts.Capture<Integer> dailyNotificationSource;
    final bolts.Capture<Integer> newBuzzSource;

    HiveUnreadCountHandler(BTHiveView hive, bolts.Capture<Integer> dailyNotificationSource, bolts.Capture<Integer> newBuzzSource) {
        this.hive = hive;
        this.dailyNotificationSource = dailyNotificationSource;
        this.newBuzzSource = newBuzzSource;
    }

    @Override
    public final Object then(bolts.Task task) {
        if (hive.buzzRowView != null) {
            hive.buzzRowView.updateCounts(dailyNotificationSource.get(), newBuzzSource.get(), (BBUserInfo) task.getResult());
        }
        return null;
    }
}
