/*
 * Runnable that BuddyManager.scheduleRecommendations hands to LoopScheduler; when run, it calls
 * send(null) on StickerSender's sender.
 */
package com.veltenex.manager;

import com.veltenex.manager.event.StickerSender;

final class BuddyRecommendTask implements Runnable {

    final BuddyManager manager;

    BuddyRecommendTask(BuddyManager BuddyManager) {
        manager = BuddyManager;
    }

    @Override
    public final void run() {
        StickerSender.getInstance().getSender().send(null);
    }
}
