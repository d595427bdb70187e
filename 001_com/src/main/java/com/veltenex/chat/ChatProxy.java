package com.veltenex.chat;

/**
 * Sends the chat messages of one kind of session (ChatItem.getChatProxy()).
 */
public interface ChatProxy {
}
