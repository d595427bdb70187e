/*
 * Bus listener for the authed event: it marks the home activity's tab menu as connected, then
 * refreshes its status display.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class AuthedEventHandler extends MainThreadListener {
    final BTHomeMenuActivity activity;

    AuthedEventHandler(BTHomeMenuActivity a) {
        activity = a;
    }

    @Override
    public final void onEvent(BusEvent data) {
        this.activity.tabMenu.showConnectedStatus();
        this.activity.tabMenu.refreshStatus();
    }
}
