package com.zalsabex.ui.view.buzz.newbuzz;

/**
 * Runs 2 seconds after a throttled refresh: nothing is fetched, the pull indicator just ends.
 */
final class DelayedRefreshRunnable implements Runnable {
    final NewBuzzPresenter owner;

    DelayedRefreshRunnable(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.listView != null) {
            this.owner.listView.refreshComplete();
        }
    }
}
