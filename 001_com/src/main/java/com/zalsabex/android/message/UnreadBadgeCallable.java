package com.zalsabex.android.message;

import com.veltenex.manager.UnreadCountManager;

import java.util.concurrent.Callable;

/**
 * The count behind the contacts button's dot: unread friend requests and recommendations, and
 * club activity (its push count, or 1 for activity seen without one) — the badges the buddy list
 * shows.
 */
final class UnreadBadgeCallable implements Callable<Object> {
    static final UnreadBadgeCallable INSTANCE = new UnreadBadgeCallable();

    private UnreadBadgeCallable() {
    }

    @Override
    public Object call() {
        UnreadCountManager unread = UnreadCountManager.getInstance();
        int count = unread.getUnreadTotalByPrefix("buddy_req") + unread.getUnreadTotalByPrefix("buddy_recommend");
        int clubPush = unread.getUnreadCount("CLUB_ACTIVITY_PUSH");
        if (clubPush > 0) {
            count += clubPush;
        } else if (unread.getUnreadCount("CLUB_ACTIVITY") > 0) {
            count += 1;
        }
        return count;
    }
}
