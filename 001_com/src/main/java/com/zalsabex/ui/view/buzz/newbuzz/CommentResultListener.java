package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CommentResultListener extends MainThreadListener {
    final NearbyBuzzController controller;

    CommentResultListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Registered for both comment-deletion events. Only the affected item is marked dirty and
     * rebound.
     */
    @Override
    public final void onEvent(BusEvent event) {
        if (event != null && event.data instanceof BBBuzzItemCommentResultMapping) {
            Long itemId = ((BBBuzzItemCommentResultMapping) event.data).itemId;
            this.controller.dataSource.setSpecificItemDirty(itemId);
            NearbyBuzzController.rebindItemView(this.controller, itemId);
        }
    }
}
