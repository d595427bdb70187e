/*
 * Reads the user's latest buzz item from the database and posts a BuzzUpdateRunnable with it to
 * the LoopScheduler, which applies it to the cell and hides the cell when the item is null.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.loop.LoopScheduler;

final class LatestBuzzLoader implements Runnable {
    final BBProfileBuzzItemView owner;

    LatestBuzzLoader(BBProfileBuzzItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BBBuzzItemInfo info = DatabaseManager.getBuzzItemDao().getLatestBuzz(owner.userId);
        LoopScheduler.getInstance().post(new BuzzUpdateRunnable(this, info));
    }
}
