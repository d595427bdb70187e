package com.veltenex.chat;

/**
 * Makes the chat items of one kind of session and the bytes sent for a message.
 */
public abstract class ChatFactory {

    public abstract ChatItem createNewChatItem();

    public abstract byte[] getProtoBytes(byte[] data, String msgOpCode, String x);

    public abstract byte[] getProtoBytes(byte[] data, String msgOpCode);
}
