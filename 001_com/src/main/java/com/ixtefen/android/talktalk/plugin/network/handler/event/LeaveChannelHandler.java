/*
 * Handles command 1 by parsing a LeaveChannelResult and posting it as an
 * OtherUserLeaveChannelEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import java.io.IOException;

public final class LeaveChannelHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 1;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        LeaveChannelResult result = PacketRegistry.wire.parseFrom(data, 0, length, LeaveChannelResult.class);
        Event2 event = new Event2("OtherUserLeaveChannelEvent");
        // Stored under "data" so LeaveChannelEvents.getLeaveChannelResult can cast it back; if
        // parsing throws, no event is posted.
        event.put("data", result);
        EventBus2.post(event);
    }
}
