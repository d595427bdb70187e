package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.Listener;

final class RefreshFireListener implements Listener {
    final NearbyBuzzController controller;

    RefreshFireListener(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Fired by the local delete-message notification. It recomputes only the unread state.
     */
    @Override
    public final void fire(Object value) {
        this.controller.updateUnreadState();
    }
}
