package com.veltenex.chat;

import com.veltenex.discussion.ChatInfo3;
import com.veltenex.manager.queue.BaseSendQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app's chat sessions by key ("discussion.42", "club.7"): a session is made on first
 * use by the SessionFactory registered for its kind (the part before the dot) and kept after.
 */
public final class ChatStore {
    public static final String DISCUSSION = "discussion";
    public static final String CLUB = "club";

    private static final ChatStore instance = new ChatStore();

    private final Map<String, SessionFactory> factories = new HashMap<String, SessionFactory>();
    private final Map<String, ChatInfo3> sessions = new HashMap<String, ChatInfo3>();
    private BaseSendQueue<?> sendingQueue;

    private ChatStore() {
    }

    public static ChatStore getInstance() {
        return instance;
    }

    /** The key a buddy chat's events and images go under: "buddy." plus the user id. */
    public static String getEventSessionId(int userId) {
        return "buddy." + userId;
    }

    /** The send queue of the club chats, registered when the club module starts. */
    public synchronized void registerSendingQueue(BaseSendQueue<?> queue) {
        sendingQueue = queue;
    }

    public synchronized BaseSendQueue<?> getQueue() {
        return sendingQueue;
    }

    public synchronized void registerSessionFactory(String kind, SessionFactory factory) {
        factories.put(kind, factory);
    }

    /** Whether a session with this key has been made. */
    public synchronized boolean contains(String key) {
        return sessions.containsKey(key);
    }

    /** The session with this key, made by its kind's factory when not yet kept. */
    public synchronized ChatInfo3 get(String key) {
        ChatInfo3 session = sessions.get(key);
        if (session == null) {
            int dot = key.indexOf('.');
            session = factories.get(key.substring(0, dot)).createSession(Long.parseLong(key.substring(dot + 1)));
            sessions.put(key, session);
        }
        return session;
    }

    public ChatInfo3 getChatInfo(String key) {
        return get(key);
    }

    public ChatInfo3 getStore(String key) {
        return get(key);
    }

    public ChatInfo3 getDiscussion(long discussionId) {
        return get(DISCUSSION + "." + discussionId);
    }

    public ChatInfo3 getOrCreate(long discussionId) {
        return getDiscussion(discussionId);
    }

    public ChatInfo3 getDiscussionChat(long discussionId) {
        return getDiscussion(discussionId);
    }

    public ChatInfo3 getClub(long clubId) {
        return get(CLUB + "." + clubId);
    }
}
