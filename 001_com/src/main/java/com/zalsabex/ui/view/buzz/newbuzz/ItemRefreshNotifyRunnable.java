package com.zalsabex.ui.view.buzz.newbuzz;

/**
 * Posted on the loop after ItemRefreshRunnable marked a row dirty: redraws the list there.
 */
final class ItemRefreshNotifyRunnable implements Runnable {
    final ItemRefreshRunnable runnable;

    ItemRefreshNotifyRunnable(ItemRefreshRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.owner.adapter.notifyDataSetChanged();
    }
}
