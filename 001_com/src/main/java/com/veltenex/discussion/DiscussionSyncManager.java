package com.veltenex.discussion;

import com.veltenex.net.DiscussionChatProxy;

/**
 * Brings the group chats up to date after a login: reloads the discussions joined, then asks the
 * server for the messages whose ids are still pending.
 */
public final class DiscussionSyncManager {

    private static final DiscussionSyncManager instance = new DiscussionSyncManager();

    private DiscussionSyncManager() {
    }

    public static DiscussionSyncManager getInstance() {
        return instance;
    }

    public void syncDiscussions() {
        DiscussionManager.getInstance().loadDiscussions(new Runnable() {
            @Override
            public void run() {
                DiscussionChatProxy.requestPendingMessages();
            }
        });
    }
}
