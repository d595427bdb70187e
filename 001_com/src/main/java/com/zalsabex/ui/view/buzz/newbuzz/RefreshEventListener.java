package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RefreshEventListener extends MainThreadListener {
    final NearbyBuzzController controller;

    RefreshEventListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Fired on "my_info_changed". It rebuilds the list and location state.
     */
    @Override
    public final void onEvent(BusEvent event) {
        this.controller.refreshDataState();
    }
}
