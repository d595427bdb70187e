package com.veltenex.manager;

import com.veltenex.chat.ChatItem;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache of the last chat item of each chat, by the chat's key (ChatItem.getKey(), e.g.
 * "c.42" for a club). A newer item put for a chat replaces the older one; remove drops the chat.
 */
public final class ChatCacheManager {

    private static final ChatCacheManager INSTANCE = new ChatCacheManager();

    private final Map<String, ChatItem> lastChats = new HashMap<String, ChatItem>();
    private final Map<String, Boolean> readFlags = new HashMap<String, Boolean>();

    private ChatCacheManager() {
    }

    public static ChatCacheManager getInstance() {
        return INSTANCE;
    }

    /** Caches item as its chat's last item, marked read (sent by me) per the flag. */
    public synchronized void put(long id, ChatItem item, boolean read) {
        if (item == null) {
            return;
        }
        lastChats.put(item.getKey(), item);
        readFlags.put(item.getKey(), Boolean.valueOf(read));
    }

    /** Caches an item I sent as its chat's last item. */
    public void put(ChatItem item) {
        if (item != null) {
            put(item.getId(), item, true);
        }
    }

    public synchronized void remove(String key) {
        lastChats.remove(key);
        readFlags.remove(key);
    }
}
