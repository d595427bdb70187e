/*
 * Handles command 130 by decoding a ForceLeaveChannel and posting it under "data" in a
 * ForceLeaveChannelEvent, which ForceLeaveChannelEvents.getForceLeaveChannel reads back; if
 * decoding fails, nothing is posted.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.ForceLeaveChannel;

import java.io.IOException;

public final class ForceLeaveChannelHandler extends PacketHandler {

    @Override
    public final int commandId() {
        return 130;
    }

    @Override
    public final void handlePacket(byte[] data, int offset) throws IOException {
        ForceLeaveChannel forceLeave = PacketRegistry.wire.parseFrom(data, 0, offset, ForceLeaveChannel.class);

        Event2 event = new Event2("ForceLeaveChannelEvent");
        event.put("data", forceLeave);
        EventBus2.post(event);
    }
}
