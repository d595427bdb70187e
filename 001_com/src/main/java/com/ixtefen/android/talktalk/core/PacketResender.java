package com.ixtefen.android.talktalk.core;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

/**
 * Asks for the video to be sent again from the next key frame, after the decoder lost a packet.
 * The request goes out as a "VideoResendRequestEvent" on the plugin's event bus, with the number of
 * requests made so far under "count".
 */
public final class PacketResender {
    private static final PacketResender INSTANCE = new PacketResender();

    private int requests;

    private PacketResender() {
    }

    public static PacketResender getInstance() {
        return INSTANCE;
    }

    public final synchronized void resend() {
        requests++;
        Event2 event = new Event2("VideoResendRequestEvent");
        event.put("count", requests);
        EventBus2.post(event);
    }
}
