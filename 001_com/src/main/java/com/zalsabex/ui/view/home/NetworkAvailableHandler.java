/*
 * Bus listener for the network-available event: it asks the home activity's tab menu to refresh
 * its status display.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class NetworkAvailableHandler extends MainThreadListener {
    final BTHomeMenuActivity activity;

    NetworkAvailableHandler(BTHomeMenuActivity a) {
        activity = a;
    }

    @Override
    public final void onEvent(BusEvent data) {
        this.activity.tabMenu.refreshStatus();
    }
}
