/*
 * Handles command 31 replies by parsing them as ChannelsReply and posting the result under
 * "GET_LIVE_CHANNELS" with key "data".
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.ChannelsReply;
import java.io.IOException;

public final class LiveChannelsProcessor extends PacketHandler {
    @Override
    public int commandId() {
        return 31;
    }

    @Override
    public void handlePacket(byte[] body, int len) throws IOException {
        Logger.debug("GET LIVE CHANNELS");
        // The debug line is written before parsing, so it appears even when parseFrom throws
        // IOException and no event is posted.
        ChannelsReply response = PacketRegistry.wire.parseFrom(body, 0, len, ChannelsReply.class);
        Event2 simpleLoginEvent = new Event2( "GET_LIVE_CHANNELS" );
        simpleLoginEvent.put("data", response);
        
        EventBus2.post(simpleLoginEvent);
    }
}
