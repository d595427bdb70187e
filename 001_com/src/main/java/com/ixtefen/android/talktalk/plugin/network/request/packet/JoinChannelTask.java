/*
 * Sends a JoinChannel request as message type 1. getResult blocks for up to 10 seconds waiting for
 * the JoinChannelResult that JoinChannelListener delivers.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.JoinChannel;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;

public final class JoinChannelTask extends BlockingRequest {

    private JoinChannel request;
    /**
     * Package-private so that JoinChannelListener can write the result directly.
     */
    JoinChannelResult result;

    public JoinChannelTask(JoinChannel request) {
        this.request = request;
    }

    @Override
    public final void execute() {
        super.sendAsync(1, request);
    }

    private EventReceiver listener = new JoinChannelListener(this);

    @Override
    public final EventReceiver getListener() {
        return listener;
    }

    public final JoinChannelResult getResult() {
        // Cleared first so that a call which times out returns null instead of the result from an
        // earlier call.
        result = null;
        executeBlocking();
        return result;
    }
}
