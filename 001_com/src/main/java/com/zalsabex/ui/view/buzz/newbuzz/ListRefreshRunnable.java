package com.zalsabex.ui.view.buzz.newbuzz;

final class ListRefreshRunnable implements Runnable {
    final NearbyBuzzController controller;

    ListRefreshRunnable(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Posted when no request was sent and the list already has data. It only ends the spinner.
     */
    @Override
    public final void run() {
        this.controller.listView.onRefreshComplete();
    }
}
