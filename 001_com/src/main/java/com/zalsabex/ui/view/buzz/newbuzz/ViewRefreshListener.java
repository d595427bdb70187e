package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ViewRefreshListener extends MainThreadListener {
    final NearbyBuzzController controller;

    ViewRefreshListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Fired on "buzz_updates_refreshed". It rebuilds the list state.
     */
    @Override
    public final void onEvent(BusEvent event) {
        this.controller.refreshDataState();
    }
}
