/*
 * Decodes command-195 packets as FollowNotify and posts them as DataFollowSingerEvent events.
 * FollowListener turns these events into the result of a blocked FollowTask.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import java.io.IOException;

public final class FollowNotifyProcessor extends PacketHandler {

    @Override
    public final int commandId() {
        return 195;
    }

    @Override
    public final void handlePacket(final byte[] buffer, final int length) throws IOException {
        // Unlike most handlers here, this one does not call super.handlePacket first, so the
        // base-class processing does not run for this command.
        FollowNotify notify = PacketRegistry.wire.parseFrom(buffer, 0, length, FollowNotify.class);
        Event2 event = new Event2("DataFollowSingerEvent");
        event.put("data", notify);
        EventBus2.post(event);
    }
}
