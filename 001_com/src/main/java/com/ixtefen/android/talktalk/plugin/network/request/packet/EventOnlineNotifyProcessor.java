/*
 * Decodes command-197 packets as FollowUserNotifyResponse and posts them as
 * EventOnlineNotifyResponse events, with the response under "data". FollowUserNotifyListener
 * filters on exactly this action name to hand the response to a FollowUserNotifyTask that is
 * blocked waiting for it.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyResponse;
import java.io.IOException;

public final class EventOnlineNotifyProcessor extends PacketHandler {

    @Override
    public final int commandId() {
        return 197;
    }

    @Override
    public final void handlePacket(final byte[] buffer, final int length) throws IOException {
        super.handlePacket(buffer, length);
        FollowUserNotifyResponse res = PacketRegistry.wire.parseFrom(buffer, 0, length,
                FollowUserNotifyResponse.class);
        // This name must match the filter in FollowUserNotifyListener; otherwise the waiting task
        // only ends when its timeout passes.
        Event2 event = new Event2("EventOnlineNotifyResponse");
        event.put("data", res);
        EventBus2.post(event);
    }
}
