package com.veltenex.discussion;

import com.veltenex.manager.hub.HubNotifier;

/**
 * Where discussion chats that could not be sent (expired, or in a discussion no longer joined)
 * are enqueued: every listener of the queue, such as an open chat screen, receives the chat's
 * item to show it as failed.
 */
public final class FailedChatQueue {
    private static final FailedChatQueue instance = new FailedChatQueue();

    private final HubNotifier queue = new HubNotifier("failed_discussion_chat");

    private FailedChatQueue() {
    }

    public static FailedChatQueue getInstance() {
        return instance;
    }

    public HubNotifier getQueue() {
        return queue;
    }
}
