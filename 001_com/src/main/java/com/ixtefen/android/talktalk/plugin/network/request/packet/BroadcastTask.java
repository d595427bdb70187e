/*
 * Sends a BroadcastRequest as message type 4 over the channel path. As a BlockingRequest it
 * shortens any blocking wait to 3 seconds instead of the 10-second default.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.BroadcastRequest;

public final class BroadcastTask extends BlockingRequest {

    private BroadcastRequest request;

    public BroadcastTask(BroadcastRequest request) {
        this.request = request;
    }

    @Override
    protected final EventReceiver getListener() {
        return listener;
    }

    @Override
    public final void execute() {
        // sendAsync passes the message to NetworkManager.sendChannelMessage together with the code
        // CodeMap returns for type 4.
        sendAsync(4, request);
    }

    private EventReceiver listener;

    @Override
    protected final long getTimeoutSeconds() {
        return 3L;
    }
}
