/*
 * Handles command 115 by parsing the payload as a MicQueueUserMove message; nothing is posted or
 * stored.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.protocol.MicQueueUserMove;
import java.io.IOException;

public final class MicQueueUserMoveHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 115;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        // A malformed payload surfaces as IOException to whoever dispatched the packet.
        PacketRegistry.wire.parseFrom(data, 0, length, MicQueueUserMove.class);
    }
}
