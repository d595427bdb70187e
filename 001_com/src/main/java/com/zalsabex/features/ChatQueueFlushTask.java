/*
 * Runnable posted by ChatSessionManager.startQueueFlush; when the LoopScheduler runs it, it
 * registers the club chat sending queue singleton with the ChatStore.
 */
package com.zalsabex.features;

import com.zalsabex.club.manager.BBClubChatSendingQueue;
import com.veltenex.chat.ChatStore;

final class ChatQueueFlushTask implements Runnable {
    final ChatSessionManager manager;

    ChatQueueFlushTask(ChatSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ChatStore.getInstance().registerSendingQueue(BBClubChatSendingQueue.getInstance());
    }
}
