/*
 * Handles command 2: turns a UserJoinChannel packet into a Participant, fills in its channel ids
 * and chat permission, and posts it as an OtherUserJoinChannelEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.UserJoinChannel;
import java.io.IOException;

public final class UserJoinChannelHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 2;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        UserJoinChannel packet = PacketRegistry.wire.parseFrom(data, 0, length, UserJoinChannel.class);
        Participant participant = new Participant(packet.UserInfo, false);
        // The channel ids and canChat are assigned after parseExtraData, so they hold the packet's
        // values even if that call touches the same fields.
        participant.parseExtraData();
        participant.channelId = packet.ChannelId;
        participant.subChannelId = packet.SubChannelId;
        // canChat comes from the appService field of PacketHandler, keyed by the packet's channel
        // and sub-channel ids.
        participant.canChat = appService.isNotBlacklisted(packet.ChannelId, packet.SubChannelId);
        Event2 event = new Event2("OtherUserJoinChannelEvent");
        event.put("data", participant);
        EventBus2.post(event);
    }
}
