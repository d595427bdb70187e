package com.veltenex.manager;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The chat with one buddy as held in memory: its newest messages, oldest first, read from the
 * buddy chat table and kept in step with it.
 */
final class ChatHistoryManager {
    private final int userId;
    private final List<ChatItem> entries = new ArrayList<ChatItem>();

    ChatHistoryManager(int userId) {
        this.userId = userId;
    }

    /**
     * Makes at least count of the newest messages (or all there are) held in memory; true when
     * messages were read for that.
     */
    boolean loadOlderChats(int count) {
        if (entries.size() >= count) {
            return false;
        }
        List<BBBuddyChat> chats = UserDatabase.getBuddyChatDao().getLatestChatsWithUser(userId, count);
        if (chats == null || chats.size() <= entries.size()) {
            return false;
        }
        List<ChatItem> loaded = new ArrayList<ChatItem>(chats.size());
        for (BBBuddyChat chat : chats) {
            ChatItem item = new ChatItem(chat);
            int index = entries.indexOf(item);
            loaded.add(index >= 0 ? entries.get(index) : item);
        }
        entries.clear();
        entries.addAll(loaded);
        return true;
    }

    /** The image messages held in memory. */
    List<ChatItem> getImageMessages() {
        List<ChatItem> images = new ArrayList<ChatItem>();
        for (ChatItem item : entries) {
            String metatag = item.chat.getMetatag();
            if (metatag != null && metatag.startsWith("img")) {
                images.add(item);
            }
        }
        return images;
    }

    /** Adds a message to this chat, storing it when not stored yet; false when it was held already. */
    boolean addChat(BBBuddyChat chat) {
        ChatItem item = new ChatItem(chat);
        // The message belongs to this chat's buddy, whose profile it carries (stored by id), also
        // when an earlier form of it is held (a photo's placeholder, then the photo being sent).
        chat.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
        if (entries.contains(item)) {
            return false;
        }
        if (UserDatabase.getBuddyChatDao().findById(chat.getMsgid()) == null) {
            UserDatabase.getBuddyChatDao().save(chat);
        }
        entries.add(item);
        return true;
    }

    void deleteChat(long msgId) {
        UserDatabase.getBuddyChatDao().deleteByMsgId(msgId);
        Iterator<ChatItem> iterator = entries.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().chat.getMsgid() == msgId) {
                iterator.remove();
            }
        }
        // the chat screen with this buddy shows its messages anew
        ManagerHub.getInstance().localChatNotifier().post(Integer.valueOf(userId));
    }

    /** Deletes the whole chat with this user, stored and held. */
    void deleteChatsOfUser(int uid) {
        UserDatabase.getBuddyChatDao().deleteByUserId(uid);
        entries.clear();
        ManagerHub.getInstance().localChatNotifier().post(Integer.valueOf(userId));
    }

    /** The buddy's name, as the chat's caption. */
    String getDisplayName() {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        return userInfo == null ? "" : userInfo.getDisplayName();
    }

    List<ChatItem> getEntries() {
        return entries;
    }

    /** Lets go of the held messages (the chat screen was left); they are read again when needed. */
    void clearChats() {
        entries.clear();
    }
}
