package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class SingleItemRemovedListener extends MainThreadListener {
    final NearbyBuzzController controller;

    SingleItemRemovedListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Events whose data is not a Long item id are ignored.
     */
    @Override
    public final void onEvent(BusEvent event) {
        if (event != null && event.data instanceof Long) {
            long itemId = ((Long) event.data);
            if (this.controller.dataSource.removeSpecifiedItem(itemId)) {
                this.controller.refreshDataState();
            }

            if (this.controller.loadedIds.contains(itemId)) {
                // The cast makes Java call List.remove(Object), so the id value is removed, not an
                // element at an index.
                this.controller.loadedIds.remove((Long) itemId);
            }

            this.controller.updateUnreadState();
        }
    }
}
