/*
 * Handles command 66: parses a MicQueueInfo and posts it on EventBus2 as a
 * MicQueueInfoIncomingEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.MicQueueInfo;
import java.io.IOException;

public final class MicQueueInfoHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 66;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        MicQueueInfo info = PacketRegistry.wire.parseFrom(data, 0, length, MicQueueInfo.class);
        Event2 event = new Event2("MicQueueInfoIncomingEvent");
        // The parsed message goes under "data"; an IOException from parsing stops the handler
        // before the event is built.
        event.put("data", info);
        EventBus2.post(event);
    }
}
