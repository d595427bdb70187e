package com.veltenex.chat;

/**
 * Sends the chat messages of one kind of session (ChatItem.getChatProxy()).
 */
public interface ChatProxy {

    void sendGameMessageItem(ChatItem item, String url);

    void sendGameImageItem(ChatItem item, String fullPath, String thumbPath);

    void sendImage(boolean isSelfie, ChatItem item, String thumbPath, String fullPath);
}
