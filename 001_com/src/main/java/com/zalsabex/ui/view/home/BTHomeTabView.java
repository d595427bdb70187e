/*
 * Base for the home screen's tabs. When built with networkBusEnabled, it subscribes to the network
 * available and unavailable events while notifications are installed. Both events end in
 * onNetworkChanged, which subclasses override. setupActionBar resets the shared action bar for the
 * tab and fires the matching handler once so the tab reflects the current connection state.
 */
package com.zalsabex.ui.view.home;

import android.content.Context;
import android.view.View;

import com.veltenex.net.NetworkUtils;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.ui.control.BBActionBar;

/**
 * Base Class of a main tab used in the main tab layout. This class also handles the
 * lifecycle of registering/deregistering event buses.
 *
 */
public abstract class BTHomeTabView extends BBBaseActivityView {

    private MainThreadListener unavailableHandler = new TabNetworkUnavailableHandler(this);
    private MainThreadListener availableHandler = new TabNetworkAvailableHandler(this);

    /**
     * Read again at install and free time, so changing it in between would leave listeners
     * registered or try to remove ones never added.
     */
    protected boolean networkBusEnabled;

    protected BTHomeTabView(Context context, boolean networkBusEnabled) {
        super(context);
        this.networkBusEnabled = networkBusEnabled;
    }

    public void setupActionBar(BBActionBar actionBar) {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.hideHomeButton();
        actionBar.clearAll();
        actionBar.resetTitle();
        actionBar.setTitleViewOrientation(0);

        // Calls a handler directly with a null event; both handlers only call onNetworkChanged, so
        // the tab is notified whichever branch runs.
        if (networkBusEnabled) {
            if (NetworkUtils.isNetworkConnected()) {
                availableHandler.onEvent(null);
            } else {
                unavailableHandler.onEvent(null);
            }
        }
    }

    /**
     * Convenience method for network bus event calls
     */
    protected void onNetworkChanged() {
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Registers these exact handler instances; onFreeBBNotification removes the same ones
        // under the same flag.
        if (networkBusEnabled) {
            register("core_on_network_available", availableHandler, BusType.NETWORK_BUS);
            register("core_on_network_unavailable", unavailableHandler, BusType.NETWORK_BUS);
        }
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        if (networkBusEnabled) {
            unregister("core_on_network_available", availableHandler, BusType.NETWORK_BUS);
            unregister("core_on_network_unavailable", unavailableHandler, BusType.NETWORK_BUS);
        }
    }
}
