package com.veltenex.chat;

import com.veltenex.discussion.ChatInfo3;

public interface SessionFactory {
    ChatInfo3 createSession(long session);
}
