package com.zalsabex.ui.view.buzz.newbuzz;

final class ErrorRefreshRunnable implements Runnable {
    final NearbyBuzzController controller;

    ErrorRefreshRunnable(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Posted when no location provider is enabled. It ends the spinner.
     */
    @Override
    public final void run() {
        this.controller.listView.onRefreshComplete();
    }
}
