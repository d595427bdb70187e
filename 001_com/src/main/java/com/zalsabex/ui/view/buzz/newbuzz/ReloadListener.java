package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ReloadListener extends MainThreadListener {
    final NearbyBuzzController controller;

    ReloadListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Fired on "on_nearby_buzz_data_ready" to rebuild the view state.
     */
    @Override
    public final void onEvent(BusEvent event) {
        this.controller.refreshDataState();
    }
}
