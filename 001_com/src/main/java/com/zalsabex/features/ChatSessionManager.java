/*
 * Wires club and discussion chat into ChatStore and ActivityRouter. The session factories are
 * registered at once on the calling thread. The sending queue and the activity routes are
 * registered by tasks posted to the LoopScheduler, so they take effect only when that loop runs
 * them.
 */
package com.zalsabex.features;

import com.veltenex.chat.ChatStore;
import com.veltenex.loop.LoopScheduler;

public final class ChatSessionManager {
    private static ChatSessionManager instance;

    public static synchronized ChatSessionManager getInstance() {
        if (instance == null) {
            instance = new ChatSessionManager();
        }

        return instance;
    }

    public final void startQueueFlush() {
        LoopScheduler.getInstance().post(new ChatQueueFlushTask(this));
    }

    public final void registerSessionFactories() {
        ChatStore.getInstance().registerSessionFactory("discussion", new DiscussionSessionFactory(this));
        ChatStore.getInstance().registerSessionFactory("club", new ClubSessionFactory(this));
    }

    public final void registerActivities() {
        LoopScheduler.getInstance().post(new ActivityRegistrationTask(this));
    }
}
