package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.IdListEvent;

import java.util.List;

final class RemovedItemsListener extends MainThreadListener {
    final NearbyBuzzController controller;

    RemovedItemsListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * The view state is rebuilt only when something was actually removed. The unread state is
     * refreshed for every id-list event.
     */
    @Override
    public final void onEvent(BusEvent event) {
        if (event instanceof IdListEvent) {
            List<Long> ids = ((IdListEvent) event).ids;
            if (this.controller.dataSource.removeItemList(ids)) {
                this.controller.refreshDataState();
            }
            this.controller.updateUnreadState();
        }
    }
}
