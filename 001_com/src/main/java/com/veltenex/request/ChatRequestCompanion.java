/*
 * Empty class; its byte constructor only delegates to the private no-argument one.
 */
package com.veltenex.request;

public final class ChatRequestCompanion {
    private ChatRequestCompanion() {
    }

    public ChatRequestCompanion(byte b) {
        this();
    }
}
