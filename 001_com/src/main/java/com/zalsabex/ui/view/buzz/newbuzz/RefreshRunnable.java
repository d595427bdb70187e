package com.zalsabex.ui.view.buzz.newbuzz;

final class RefreshRunnable implements Runnable {
    final NearbyBuzzController controller;

    RefreshRunnable(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Posted when location sharing is off. It ends the spinner.
     */
    @Override
    public final void run() {
        this.controller.listView.onRefreshComplete();
    }
}
