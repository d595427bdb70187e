package com.veltenex.discussion;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatStore;

import java.util.List;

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

    /** The members, as the discussion's arrival told them (none when it has not been told). */
    public List<BBDiscussionMemberInfo> getMembers() {
        return DiscussionManager.getInstance().getMembers(getId());
    }

    /** The members are known. */
    public boolean isInfoLoaded() {
        return !getMembers().isEmpty();
    }

    /** Nothing in this build saves a discussion to the contacts. */
    public boolean isSaved() {
        return false;
    }

    /** Every session here is a group chat. */
    public boolean isGroup() {
        return true;
    }
}
