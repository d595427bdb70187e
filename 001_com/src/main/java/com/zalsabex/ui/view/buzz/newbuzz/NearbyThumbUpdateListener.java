package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.Listener;

final class NearbyThumbUpdateListener implements Listener {
    final NearbyBuzzController controller;

    NearbyThumbUpdateListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * The value must be a Long item id. The item is marked dirty before its visible view is
     * rebound.
     */
    @Override
    public final void fire(Object value) {
        Long itemId = (Long) value;
        this.controller.dataSource.setSpecificItemDirty(itemId);
        NearbyBuzzController.rebindItemView(this.controller, itemId);
    }
}
