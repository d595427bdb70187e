/*
 * Wraps an AllowUserC2SAction so it can be sent through the channel path of PacketSender under
 * message type 134; execute only sends and does not wait for any reply.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.AllowUserC2SAction;

public final class AllowUserC2SRequest extends BlockingRequest {

    /**
     * Package-private, so classes in this package can read the action held for sending.
     */
    AllowUserC2SAction request;

    private EventReceiver listener;

    public AllowUserC2SRequest(AllowUserC2SAction request) {
        this.request = request;
    }

    @Override
    public final void execute() {
        sendAsync(134, request);
    }

    @Override
    protected final EventReceiver getListener() {
        return listener;
    }
}
