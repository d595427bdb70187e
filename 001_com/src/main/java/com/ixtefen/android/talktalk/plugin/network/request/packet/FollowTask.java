/*
 * Sends a FollowRequest and lets a caller block until the matching FollowNotify arrives. getNotify
 * registers FollowListener, sends through execute and waits up to 3 seconds. The listener fills
 * notify and releases the latch, so after a timeout notify keeps its previous value, which is null
 * the first time.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.FollowRequest;

public final class FollowTask extends BlockingRequest {

    private FollowRequest request;
    /**
     * Written by FollowListener when the event arrives and read by getNotify after the latch wait
     * ends.
     */
    FollowNotify notify;

    public FollowTask(FollowRequest request) {
        this.request = request;
    }

    @Override
    public final void execute() {
        super.sendAsync(195, request);
    }

    private EventReceiver listener = new FollowListener(this);

    @Override
    public final EventReceiver getListener() {
        return listener;
    }

    public final FollowNotify getNotify() {
        executeBlocking();
        return notify;
    }

    @Override
    protected final long getTimeoutSeconds() {
        return 3L;
    }
}
