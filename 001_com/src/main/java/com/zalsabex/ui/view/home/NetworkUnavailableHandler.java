/*
 * Bus listener for the network-unavailable event: it hides the status display on the home
 * activity's tab menu.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class NetworkUnavailableHandler extends MainThreadListener {
    final BTHomeMenuActivity activity;

    NetworkUnavailableHandler(BTHomeMenuActivity a) {
        activity = a;
    }

    @Override
    public final void onEvent(BusEvent data) {
        this.activity.tabMenu.hideStatus();
    }
}
