package com.veltenex.data;

/**
 * A chat's data arrived (ChatDataListener): the key of the chat session it belongs to.
 */
public final class ChatDataEvent {
    public final String sessionKey;

    public ChatDataEvent(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
