/*
 * Bus listener for the disconnected event: it asks the home activity's tab menu to refresh its
 * status display.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class DisconnectedHandler extends MainThreadListener {
    final BTHomeMenuActivity activity;

    DisconnectedHandler(BTHomeMenuActivity a) {
        activity = a;
    }

    @Override
    public final void onEvent(BusEvent data) {
        this.activity.tabMenu.refreshStatus();
    }
}
