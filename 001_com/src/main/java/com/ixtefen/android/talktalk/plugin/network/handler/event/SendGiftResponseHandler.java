/*
 * Handles command 193 by turning each decoded SendGiftResponse into either an error event or a
 * success event.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

import java.io.IOException;

public final class SendGiftResponseHandler extends PacketHandler {

    @Override
    public final int commandId() {
        return 193;
    }

    @Override
    public final void handlePacket(byte[] data, int offset) throws IOException {
        SendGiftResponse send = PacketRegistry.wire.parseFrom(data, 0, offset, SendGiftResponse.class);

        // Any ErrorCode that is present counts as an error, zero included. For example, ErrorCode
        // 3 posts GiftSendErrorEvent with the Integer 3 under "data". Only a missing code posts
        // GiftSentEvent carrying the whole response.
        if (send.ErrorCode != null) {
            Logger.info("send gift error "+send.ErrorCode);
            int errorCode = send.ErrorCode;
            Event2 event = new Event2("GiftSendErrorEvent");
            event.put("data", errorCode);
            EventBus2.post(event);
        } else {
            Event2 event2 = new Event2("GiftSentEvent");
            event2.put("data", send);
            EventBus2.post(event2);
        }
    }
}
