/*
 * Handles command 114 by decoding a ClearMicQueue and discarding it; the only visible effect is
 * that a payload which fails to decode is logged by PacketHandler.onDataReceived.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.protocol.ClearMicQueue;

import java.io.IOException;

public final class ClearMicQueueHandler extends PacketHandler {

    @Override
    public int commandId() {
        return 114;
    }

    @Override
    public void handlePacket(byte[] data, int offset) throws IOException {
        PacketRegistry.wire.parseFrom(data, 0, offset, ClearMicQueue.class);
    }
}
