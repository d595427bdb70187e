package com.veltenex.chat;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.data.ChatImageItem;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.image.ParsedImage;
import com.veltenex.manager.queue.BaseSendQueue;
import com.veltenex.orm.main.UserDatabase;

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
    private final Map<String, GroupChatInfo> sessions = new HashMap<String, GroupChatInfo>();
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
     * The photos ("img" sent, "img.r" received) of a buddy chat session (getEventSessionId's key,
     * "buddy." plus the user id) or of a discussion ("discussion." plus its id), newest first;
     * empty for other sessions.
     */
    public static List<ChatImageItem> loadImages(String sessionId) {
        List<ChatImageItem> images = new ArrayList<ChatImageItem>();
        if (sessionId == null) {
            return images;
        }
        if (sessionId.startsWith("buddy.")) {
            int userId = Integer.parseInt(sessionId.substring("buddy.".length()));
            for (BBBuddyChat chat : UserDatabase.getChatDao().getChatsWithUser(userId)) {
                addImage(images, chat.getMetatag(), chat.getContent(), chat.getSubMetaTag(), chat.getTimestamp());
            }
        } else if (sessionId.startsWith(DISCUSSION + ".")) {
            long discussionId = Long.parseLong(sessionId.substring(DISCUSSION.length() + 1));
            for (BBDiscussionChat chat : UserDatabase.getDiscussionChatDao().getChatsInDiscussion(discussionId)) {
                addImage(images, chat.getMetatag(), chat.getContent(), chat.getSubMetaTag(), chat.getTimestamp());
            }
        }
        return images;
    }

    /** The session's gallery items: its photos, as loadImages lists them. */
    public static List<ChatImageItem> getGalleryItems(String sessionId) {
        return loadImages(sessionId);
    }

    /** Puts the message's photo at the head of images when it is a photo message whose content reads. */
    private static void addImage(List<ChatImageItem> images, String metaTag, byte[] content, String subMetaTag, long timestamp) {
        ParsedImage image = "img".equals(metaTag) || "img.r".equals(metaTag) ? IMAGE_PARSER.parseImage(content, subMetaTag) : null;
        if (image == null) {
            return;
        }
        String thumb = image.getThumbnail();
        // An image without a thumbnail shows its full image in the thumbnail's place.
        if (thumb == null || thumb.length() == 0 || "null".equals(thumb)) {
            thumb = image.getImage();
        }
        images.add(0, new ChatImageItem(image.getImage(), thumb, "gif".equals(subMetaTag) ? "gif" : null, (int) timestamp));
    }

    /** Photo contents are stored as they came: the media proto, or JSON when the sub meta tag says json. */
    private static final BaseContentParser IMAGE_PARSER = new BaseContentParser() {
        @Override
        public byte[] getByteContent(byte[] content) {
            return content;
        }
    };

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
    public synchronized GroupChatInfo get(String key) {
        GroupChatInfo session = sessions.get(key);
        if (session == null) {
            int dot = key.indexOf('.');
            session = factories.get(key.substring(0, dot)).createSession(Long.parseLong(key.substring(dot + 1)));
            sessions.put(key, session);
        }
        return session;
    }

    public GroupChatInfo getChatInfo(String key) {
        return get(key);
    }

    public GroupChatInfo getStore(String key) {
        return get(key);
    }

    public GroupChatInfo getDiscussion(long discussionId) {
        return get(DISCUSSION + "." + discussionId);
    }

    public GroupChatInfo getOrCreate(long discussionId) {
        return getDiscussion(discussionId);
    }

    public GroupChatInfo getDiscussionChat(long discussionId) {
        return getDiscussion(discussionId);
    }

    public GroupChatInfo getClub(long clubId) {
        return get(CLUB + "." + clubId);
    }
}
