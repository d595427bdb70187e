/*
 * Handles command 131: parses a KickUserResult and posts it on EventBus2 as a KickUserResultEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.KickUserResult;
import java.io.IOException;

public final class KickUserHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 131;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        KickUserResult result = PacketRegistry.wire.parseFrom(data, 0, length, KickUserResult.class);
        Event2 event = new Event2("KickUserResultEvent");
        // Subscribers find the parsed result under the "data" key, the same key the other posting
        // handlers here use for their payloads.
        event.put("data", result);
        EventBus2.post(event);
    }
}
