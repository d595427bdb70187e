/*
 * Decodes command-87 packets as UserFollowInfoReply, logs them and posts UserFollowInfoEvent
 * events with the reply under "data". UserFollowInfoListener forwards these events to a
 * UserFollowInfoTask.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.veltenex.log.Logger;
import java.io.IOException;

public final class UserFollowInfoProcessor extends PacketHandler {

    @Override
    public final int commandId() {
        return 87;
    }

    @Override
    public final void handlePacket(final byte[] buffer, final int length) throws IOException {
        // Command 87 is also the message type that UserFollowInfoTask sends its request under.
        UserFollowInfoReply reply = PacketRegistry.wire.parseFrom(buffer, 0, length, UserFollowInfoReply.class);
        Logger.d("FollowInfoReplyProcessor %s", reply);
        Event2 event = new Event2("UserFollowInfoEvent");
        event.put("data", reply);
        EventBus2.post(event);
    }
}
