package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class BlacklistListener extends MainThreadListener {
    final NearbyBuzzController controller;

    BlacklistListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * event.data must be an Integer user id. All items by that user are dropped, and then both
     * states are rebuilt.
     */
    @Override
    public final void onEvent(BusEvent event) {
        if (event.data != null) {
            int userId = (Integer) event.data;
            this.controller.dataSource.removeItemsByUserId(userId);
            this.controller.refreshDataState();
            this.controller.updateUnreadState();
        }
    }
}
