package com.veltenex.chat;

import com.veltenex.discussion.GroupChatInfo;

/**
 * Base of the session kinds ChatStore makes through its SessionFactory (discussion, club).
 */
public abstract class ChatSession extends GroupChatInfo {
}
