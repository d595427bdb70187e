/*
 * Posts a null event on the sticker sender's refresh notifier. VersionUpgradeTask schedules this
 * on the loop scheduler after it rebuilds the buddy recommend unread counters.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.manager.event.StickerSender;

final class BuddyRecommendRefreshRunnable
        implements Runnable {

    final VersionUpgradeTask task;

    BuddyRecommendRefreshRunnable(final VersionUpgradeTask upgradeTask) {
        task = upgradeTask;
    }

    @Override
    public final void run() {
        StickerSender.getInstance()
                .getRefreshNotifier().post((Object) null);
    }

}
