package com.zalsabex.android.message;

import com.veltenex.manager.RecentChatManager;

import java.util.concurrent.Callable;

/**
 * Deletes a row's recent-chat entry (the removal posts "recent_chat_update", which rebuilds the
 * rows); returns the row for MarkAllReadContinuation.
 */
final class RecentItemDeleteTask implements Callable<RecentItem> {
    private final RecentItem item;

    RecentItemDeleteTask(RecentItem item) {
        this.item = item;
    }

    @Override
    public RecentItem call() {
        RecentChatManager.getInstance().removeRecentBySessionId(item.getTag());
        return item;
    }
}
