package com.veltenex.conversation;

import com.veltenex.chat.ChatKeyHolder;

/**
 * Sends the chat messages of one kind of conversation: text and other plain chats, game messages
 * and game images, and images (thumbnail first, the full image when asked).
 */
public interface ChatSendHandler {

    void sendChat(ChatKeyHolder chatKey);

    void sendGameMessageItem(ChatKeyHolder chatKey, String content);

    void sendGameImageItem(ChatKeyHolder chatKey, String fullPath, String thumbPath);

    void sendImage(boolean fullUpload, ChatKeyHolder chatKey, String fullPath, String thumbPath);
}
