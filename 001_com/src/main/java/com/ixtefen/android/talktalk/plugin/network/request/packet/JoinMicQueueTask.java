/*
 * Sends a JoinMicQueueRequest as message type 80 through the channel path of PacketSender.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.JoinMicQueueRequest;

public final class JoinMicQueueTask extends BlockingRequest {

    private JoinMicQueueRequest request;

    public JoinMicQueueTask(JoinMicQueueRequest request) {
        this.request = request;
    }

    @Override
    public final void execute() {
        // The message type passed here is also the key CodeMap uses to pick the code sent with the
        // message.
        super.sendAsync(80, request);
    }

    private EventReceiver listener;

    @Override
    public final EventReceiver getListener() {
        return listener;
    }
}
