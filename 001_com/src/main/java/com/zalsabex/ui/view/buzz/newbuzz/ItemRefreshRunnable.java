/*
 * Refreshes the list entry at the position fixed at construction, then posts
 * ItemRefreshNotifyRunnable through LoopScheduler for the follow-up step.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.loop.LoopScheduler;

final class ItemRefreshRunnable implements Runnable {
    final NewBuzzPresenter owner;
    final int position;

    ItemRefreshRunnable(NewBuzzPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.buzzList.refreshItemAt(this.position);
        LoopScheduler.getInstance().post(new ItemRefreshNotifyRunnable(this));
    }
}
