/*
 * Sends a SendGift message built by the caller as message type 193 over the channel path, with no
 * reply handling.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.talktalk.plugin.network.request2.PacketSender;
import com.ixtefen.android.talktalk.protocol.SendGift;

public final class SendGiftRequest extends PacketSender {

    private SendGift sendGift;

    public SendGiftRequest(final SendGift request) {
        sendGift = request;
    }

    @Override
    public final void execute() {
        super.sendAsync(193, sendGift);
    }
}
