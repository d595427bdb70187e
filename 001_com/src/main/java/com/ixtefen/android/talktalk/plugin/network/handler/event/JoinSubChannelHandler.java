/*
 * Handles command 6 by parsing the payload as a JoinSubChannelResult; the parsed value is not
 * passed on and nothing is posted.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.protocol.JoinSubChannelResult;
import java.io.IOException;

public final class JoinSubChannelHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 6;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        // Only the first length bytes of data are parsed, and a parse failure propagates as
        // IOException.
        PacketRegistry.wire.parseFrom(data, 0, length, JoinSubChannelResult.class);
    }
}
