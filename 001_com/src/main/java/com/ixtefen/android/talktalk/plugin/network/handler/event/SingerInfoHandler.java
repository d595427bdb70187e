/*
 * Handles command 200 by decoding a ChannelPushSingerInfo and posting it under "data" in a
 * SingerInfoUpdateEvent; the handler keeps no state, and a payload that fails to decode posts
 * nothing.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.ChannelPushSingerInfo;

import java.io.IOException;

public final class SingerInfoHandler extends PacketHandler {

    @Override
    public int commandId() {
        return 200;
    }

    @Override
    public void handlePacket(byte[] data, int offset) throws IOException {
        ChannelPushSingerInfo resp = PacketRegistry.wire.parseFrom(data, 0, offset, ChannelPushSingerInfo.class);
        Event2 event = new Event2("SingerInfoUpdateEvent");
        event.put("data", resp);
        EventBus2.post(event);
    }
}
