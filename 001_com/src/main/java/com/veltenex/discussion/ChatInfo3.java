package com.veltenex.discussion;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppContext;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatStore;
import com.veltenex.data.RequestId;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.orm.main.DatabaseHelper2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One group chat session (a discussion or a club) as the screens, notifications and processors
 * see it: its id and key in ChatStore, its name, mute state, loaded messages and unread count.
 */
public abstract class ChatInfo3 {

    /** The discussion with the given id, from ChatStore. */
    public static ChatInfo3 forId(long discussionId) {
        return ChatStore.getInstance().getDiscussion(discussionId);
    }

    /** The discussion with the given id, from ChatStore. */
    public static ChatInfo3 getInfo(long discussionId) {
        return ChatStore.getInstance().getDiscussion(discussionId);
    }

    public abstract long getId();

    public abstract String getKey();

    public abstract String getName();

    public abstract boolean isMuted();

    public abstract boolean isInSilentMode();

    public abstract void addChat(ChatItem chatItem);

    public abstract void delete(long msgId);

    public abstract void deleteAll();

    public abstract boolean contains(long msgId);

    public abstract void increaseUnread();

    public void increaseUnread(int count) {
        for (int i = 0; i < count; i++) {
            increaseUnread();
        }
    }

    public long getGroupId() {
        return getId();
    }

    public String getTitle() {
        return getName();
    }

    /**
     * A discussion the user is no longer a member of (left, or disbanded by its owner): it gets
     * no notification.
     */
    public boolean isDisbanded() {
        return !DiscussionManager.getInstance().isJoined(Long.valueOf(getId()));
    }

    /** A discussion no longer joined: it gets no chat head. */
    public boolean isClosed() {
        return isDisbanded();
    }

    /** The members known on this device: the user, then each who wrote in the discussion. */
    public Collection<BBDiscussionMemberInfo> getMembers() {
        Map<Integer, BBDiscussionMemberInfo> members = new LinkedHashMap<Integer, BBDiscussionMemberInfo>();
        members.put(MyInfoManager.getMyUserId(), new BBDiscussionMemberInfo(MyInfoManager.getMyUserId()));
        for (BBDiscussionChat chat : DatabaseHelper2.getDiscussionChatDao().getChatsInDiscussion(getId())) {
            if (chat.getUserId() != 0 && !members.containsKey(chat.getUserId())) {
                members.put(chat.getUserId(), new BBDiscussionMemberInfo(chat.getUserId()));
            }
        }
        return members.values();
    }

    /** Its members are known on this device (getMembers), so it is always loaded. */
    public boolean isLoaded() {
        return true;
    }

    /** The group's flags (4: kept in the contacts), kept in the "discussion" preferences. */
    public int getFlags() {
        return prefs().getInt("flags." + getId(), 0);
    }

    /**
     * Asks for new flags: they are kept on this device, so the change is told at once on
     * ChatManagerHolder's contact change notifier, with the request's id; applyFlags stores them.
     */
    public void setFlags(int flags, RequestId requestId) {
        pendingFlags = flags;
        ChatManagerHolder.getInstance().contactChangeNotifier().fire(requestId);
    }

    /** Stores the flags last asked for (setFlags), or the given ones when none were asked. */
    public void applyFlags(int flags) {
        prefs().edit().putInt("flags." + getId(), pendingFlags == null ? flags : pendingFlags).apply();
        pendingFlags = null;
    }

    private Integer pendingFlags;

    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences("discussion", Context.MODE_PRIVATE);
    }

    /** Every session here is a group chat. */
    public boolean isGroup() {
        return true;
    }
}
