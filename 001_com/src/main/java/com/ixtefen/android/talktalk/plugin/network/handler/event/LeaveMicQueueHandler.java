/*
 * Handles command 65 by parsing the payload as a LeaveMicQueue message; nothing is posted or
 * stored.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.protocol.LeaveMicQueue;
import java.io.IOException;

public final class LeaveMicQueueHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 65;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        // A malformed payload surfaces as IOException to whoever dispatched the packet.
        PacketRegistry.wire.parseFrom(data, 0, length, LeaveMicQueue.class);
    }
}
