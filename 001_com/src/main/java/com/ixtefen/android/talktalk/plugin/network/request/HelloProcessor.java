/*
 * Parses command 1 replies as HelloInfoResult and posts them under "lobby_keep_alive" with key
 * "data", the action HelloEventReceiver filters on to mark a HelloJob alive. A parse failure
 * throws IOException and posts nothing.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.HelloInfoResult;
import java.io.IOException;

public final class HelloProcessor extends PacketHandler {

    @Override
    public int commandId() {
        return 1;
    }

    @Override
    public void handlePacket(byte[] body, int len) throws IOException {
        HelloInfoResult info = PacketRegistry.wire.parseFrom(body, 0, len, HelloInfoResult.class);

        Event2 helloEvent = new Event2( "lobby_keep_alive" );
        helloEvent.put("data", info);
        EventBus2.post(helloEvent);
    }
}
