package com.zalsabex.ui.view.buzz.newbuzz;

final class LoadItemsRunnable implements Runnable {
    final NearbyBuzzController controller;

    LoadItemsRunnable(NearbyBuzzController controller) {
        this.controller = controller;
    }

    /**
     * Runs on the background executor. pendingIds is cleared only after its items have been
     * loaded.
     */
    @Override
    public final void run() {
        this.controller.dataSource.loadItemsByIdList(this.controller.pendingIds);
        this.controller.pendingIds.clear();
    }
}
