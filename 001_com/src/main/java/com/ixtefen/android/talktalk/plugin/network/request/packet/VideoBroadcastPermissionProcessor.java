/*
 * Decodes command-160 packets as RequestVideoBroadcastPermissionResponse and posts them as
 * VideoBroadcastPermissionEvent events, with the response under "data".
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermissionResponse;
import java.io.IOException;

public final class VideoBroadcastPermissionProcessor extends PacketHandler {

    @Override
    public final int commandId() {
        return 160;
    }

    @Override
    public final void handlePacket(final byte[] buffer, final int length) throws IOException {
        // Command 160 is the same message type that VideoBroadcastPermissionTask sends under, and
        // the event is posted without checking the parse result for null.
        RequestVideoBroadcastPermissionResponse response = PacketRegistry.wire.parseFrom(buffer, 0,
                                                                          length, RequestVideoBroadcastPermissionResponse.class);
        Event2 event = new Event2("VideoBroadcastPermissionEvent");
        event.put("data", response);
        EventBus2.post(event);
    }
}
