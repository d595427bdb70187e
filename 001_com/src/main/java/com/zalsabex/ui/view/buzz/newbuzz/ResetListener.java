package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ResetListener extends MainThreadListener {
    final NearbyBuzzController controller;

    ResetListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Fires when location permission is granted. It shows the spinner, then retries while skipping
     * the 30-second throttle.
     */
    @Override
    public final void onEvent(BusEvent event) {
        this.controller.listView.setRefreshing();
        this.controller.retryRefresh();
    }
}
