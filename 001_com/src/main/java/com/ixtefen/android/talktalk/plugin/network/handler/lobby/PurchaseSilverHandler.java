/*
 * Handles command 86 by parsing a PurchaseSilverReply; the result is neither stored nor posted.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.lobby;

import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.protocol.PurchaseSilverReply;
import java.io.IOException;

public final class PurchaseSilverHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 86;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        // Parse errors propagate as IOException.
        PacketRegistry.wire.parseFrom(data, 0, length, PurchaseSilverReply.class);
    }
}
