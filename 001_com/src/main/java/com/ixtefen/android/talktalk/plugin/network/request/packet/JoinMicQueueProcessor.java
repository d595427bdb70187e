/*
 * Decodes command-64 packets as JoinMicQueue, logs them and posts MicQueueJoinEvent events with
 * the message under "data".
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.JoinMicQueue;
import com.veltenex.log.Logger;
import java.io.IOException;

public final class JoinMicQueueProcessor extends PacketHandler {

    @Override
    public final int commandId() {
        return 64;
    }

    @Override
    public final void handlePacket(final byte[] buffer, final int length) throws IOException {
        // Like JoinChannelResultProcessor, this handler skips super.handlePacket and decodes only
        // the first length bytes.
        JoinMicQueue notify = PacketRegistry.wire.parseFrom(buffer, 0, length, JoinMicQueue.class);
        Logger.d(notify.toString());

        // Subscribers must filter on this exact action name to receive the message.
        Event2 event = new Event2("MicQueueJoinEvent");
        event.put("data", notify);
        EventBus2.post(event);
    }
}
