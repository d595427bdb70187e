/*
 * Main-thread bus listener that refreshes the forum row's notification display on each event, and
 * does nothing when that row was not created.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class BarInfoEventListener extends MainThreadListener {

    final BTHiveView hive;

    BarInfoEventListener(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final void onEvent(BusEvent e) {
        if (hive.forumRowView != null) {
            hive.forumRowView.updateNotification(false);
        }
    }
}
