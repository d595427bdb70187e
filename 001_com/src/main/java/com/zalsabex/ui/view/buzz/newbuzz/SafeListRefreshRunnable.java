package com.zalsabex.ui.view.buzz.newbuzz;

final class SafeListRefreshRunnable implements Runnable {
    final NearbyBuzzController controller;

    SafeListRefreshRunnable(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Runs 600 ms after a throttled refreshNearby. It checks listView for null before use.
     */
    @Override
    public final void run() {
        if (this.controller.listView != null) {
            this.controller.listView.onRefreshComplete();
        }
    }
}
