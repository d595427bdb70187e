package com.veltenex.discussion;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppContext;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatStore;
import com.veltenex.data.RequestId;
import com.veltenex.manager.chat.ChatManagerHolder;

import java.util.List;

/**
 * One group chat session (a discussion or a club) as the screens, notifications and processors
 * see it: its id and key in ChatStore, its name, mute state, loaded messages and unread count.
 */
public abstract class GroupChatInfo {

    /** The discussion with the given id, from ChatStore. */
    public static GroupChatInfo forId(long discussionId) {
        return ChatStore.getInstance().getDiscussion(discussionId);
    }

    /** The discussion with the given id, from ChatStore. */
    public static GroupChatInfo getInfo(long discussionId) {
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

    /** The members, as the discussion's arrival told them (none when it has not been told). */
    public List<BBDiscussionMemberInfo> getMembers() {
        return DiscussionManager.getInstance().getMembers(getId());
    }

    /** The members are known. */
    public boolean isInfoLoaded() {
        return !getMembers().isEmpty();
    }

    /** Kept in the contacts (flag 4). */
    public boolean isSaved() {
        return (getFlags() & 4) != 0;
    }

    /** Its members are known (isInfoLoaded). */
    public boolean isLoaded() {
        return isInfoLoaded();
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
