/*
 * Bus listener that, on each event it receives, makes the owning hive view re-check for an unread
 * forum notification to fetch.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class AckNotificationListener extends MainThreadListener {

    final BTHiveView hive;

    AckNotificationListener(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final void onEvent(BusEvent e) {
        hive.fetchBarNotifications();
    }
}
