/*
 * Turns command-49 packets into BroadcastResult objects and posts each one on EventBus2 as an
 * EVENT_NOTIFY_ALL_AUDIENCE event, with the result under "data".
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import java.io.IOException;

public final class BroadcastResultProcessor extends PacketHandler {

    @Override
    public final int commandId() {
        return 49;
    }

    @Override
    public final void handlePacket(final byte[] buffer, final int length) throws IOException {
        super.handlePacket(buffer, length);
        // Only the first length bytes of buffer are decoded, so bytes after that point in the
        // buffer are ignored.
        BroadcastResult broadcastResult = PacketRegistry.wire.parseFrom(buffer, 0, length,
                 BroadcastResult.class);
        // There is no null check here, so the event is posted even if parsing yields null.
        Event2 event = new Event2("EVENT_NOTIFY_ALL_AUDIENCE");
        event.put("data", broadcastResult);
        EventBus2.post(event);
    }
}
