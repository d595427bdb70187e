/*
 * Handles command 20 by parsing a KickErrorInfo payload and then posting a
 * KickedJoinChannelResultEvent that carries no data.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.KickErrorInfo;
import java.io.IOException;

public final class KickErrorHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 20;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        PacketRegistry.wire.parseFrom(data, 0, length, KickErrorInfo.class);
        // Posted only after parsing succeeds, so a malformed payload throws before any subscriber
        // is notified.
        EventBus2.post(new Event2("KickedJoinChannelResultEvent"));
    }
}
