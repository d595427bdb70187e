package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.data.ChatImageItem;
import com.veltenex.discussion.ChatInfo3;
import com.veltenex.image.ParsedImage;
import com.veltenex.manager.ImageContentParser;
import com.veltenex.manager.queue.BaseSendQueue;
import com.veltenex.orm.main.DatabaseHelper2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    /**
     * The photos ("img" sent, "img.r" received) of a buddy chat session (getEventSessionId's key),
     * newest first; empty for other sessions.
     */
    public static List<ChatImageItem> loadImages(String sessionId) {
        List<ChatImageItem> images = new ArrayList<ChatImageItem>();
        if (sessionId == null || !sessionId.startsWith("buddy.")) {
            return images;
        }
        int userId = Integer.parseInt(sessionId.substring("buddy.".length()));
        for (BBBuddyChat chat : DatabaseHelper2.getChatDao().getChatsWithUser(userId)) {
            String metaTag = chat.getMetatag();
            ParsedImage image = "img".equals(metaTag) || "img.r".equals(metaTag) ? ImageContentParser.parse(chat.getContent()) : null;
            if (image == null) {
                continue;
            }
            String thumb = image.getThumbnail();
            // An image without a thumbnail shows its full image in the thumbnail's place.
            if (thumb == null || thumb.length() == 0 || "null".equals(thumb)) {
                thumb = image.getImage();
            }
            images.add(0, new ChatImageItem(image.getImage(), thumb, "gif".equals(chat.getSubMetaTag()) ? "gif" : null, (int) chat.getTimestamp()));
        }
        return images;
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
