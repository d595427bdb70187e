/*
 * Sends one KeepAlive message as message type 3 over the channel path. It extends PacketSender
 * directly, so there is no listener and no reply wait.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.talktalk.plugin.network.request2.PacketSender;
import com.ixtefen.android.talktalk.protocol.KeepAlive;

public final class KeepAliveRequest extends PacketSender {

    private KeepAlive keepAlive;

    public KeepAliveRequest(final KeepAlive request) {
        keepAlive = request;
    }

    @Override
    public final void execute() {
        super.sendAsync(3, keepAlive);
    }

}
