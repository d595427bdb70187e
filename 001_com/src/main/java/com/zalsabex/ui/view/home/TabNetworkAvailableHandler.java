/*
 * Bus listener for the network-available event on a home tab: it forwards to that tab's
 * onNetworkChanged, ignoring the event data.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class TabNetworkAvailableHandler extends MainThreadListener {
    final BTHomeTabView tabView;

    TabNetworkAvailableHandler(BTHomeTabView v) {
        tabView = v;
    }

    @Override
    public final void onEvent(BusEvent data) {
        tabView.onNetworkChanged();
    }
}
