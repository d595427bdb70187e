package com.veltenex.discussion;

import com.veltenex.chat.ChatSession;

/**
 * A discussion's session as the recent list shows it: GroupChatInfo with its avatar and whether its
 * details wait to be read again (getSessionInfo().needRefresh()). Everything it shows is kept on this device, so it never waits for the server.
 */
public abstract class DiscussionInfo extends ChatSession {

    /** A discussion has no avatar of its own: the default one (1) is shown. */
    public long getAvatarId() {
        return 1L;
    }

    public DiscussionInfo getSessionInfo() {
        return this;
    }

    public boolean needRefresh() {
        return false;
    }
}
