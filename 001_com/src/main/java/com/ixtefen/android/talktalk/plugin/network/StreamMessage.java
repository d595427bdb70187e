package com.ixtefen.android.talktalk.plugin.network;

/**
 * A line the stream itself puts into the chat room, shown as a tip.
 */
public final class StreamMessage {
    public final String text;

    public StreamMessage(String text) {
        this.text = text;
    }
}
