/*
 * Main-thread bus listener that recounts unread buzz and daily notifications through the hive's
 * refreshBuzzCounts whenever an event arrives.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class BuzzArrivalListener extends MainThreadListener {

    final BTHiveView hive;

    BuzzArrivalListener(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final void onEvent(BusEvent e) {
        hive.refreshBuzzCounts();
    }
}
