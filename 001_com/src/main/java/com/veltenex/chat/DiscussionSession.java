package com.veltenex.chat;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.discussion.DiscussionInfo;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Chat session for one discussion: its messages, loaded from the discussion chat table on
 * creation, and its unread count.
 */
public class DiscussionSession extends DiscussionInfo {
    private final long id;
    private final List<ChatItem> chats = new ArrayList<ChatItem>();
    private int unread;

    public DiscussionSession(long id) {
        this.id = id;
        for (BBDiscussionChat chat : UserDatabase.getDiscussionChatDao().getChatsInDiscussion(id)) {
            chats.add(new ChatItem(chat));
        }
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getKey() {
        return ChatStore.DISCUSSION + "." + id;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isInSilentMode() {
        return false;
    }

    @Override
    public synchronized void addChat(ChatItem chatItem) {
        if (!contains(chatItem.getMsgId())) {
            chats.add(chatItem);
        }
    }

    @Override
    public synchronized void delete(long msgId) {
        Iterator<ChatItem> it = chats.iterator();
        while (it.hasNext()) {
            if (it.next().getMsgId() == msgId) {
                it.remove();
            }
        }
    }

    @Override
    public synchronized void deleteAll() {
        chats.clear();
    }

    @Override
    public synchronized boolean contains(long msgId) {
        for (ChatItem chat : chats) {
            if (chat.getMsgId() == msgId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void increaseUnread() {
        unread++;
    }
}
