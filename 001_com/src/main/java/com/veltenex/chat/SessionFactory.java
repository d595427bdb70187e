package com.veltenex.chat;

import com.veltenex.discussion.GroupChatInfo;

public interface SessionFactory {
    GroupChatInfo createSession(long session);
}
