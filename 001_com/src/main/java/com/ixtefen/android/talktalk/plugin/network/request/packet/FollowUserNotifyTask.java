/*
 * Builds a FollowUserNotifyRequest from a user id and key and sends it as message type 196.
 * getResult blocks until FollowUserNotifyListener delivers the response or the 10-second default
 * timeout passes.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyRequest;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyResponse;

public final class FollowUserNotifyTask extends BlockingRequest {

    FollowUserNotifyRequest request;
    /**
     * Set by the listener. If no reply arrives before getResult returns, it keeps its earlier
     * value, which is null on first use.
     */
    FollowUserNotifyResponse response;

    public FollowUserNotifyTask(final int userId, final String apiKey) {
        request = new FollowUserNotifyRequest(userId, apiKey);
    }

    private EventReceiver listener = new FollowUserNotifyListener(this);

    @Override
    protected final EventReceiver getListener() {
        return listener;
    }

    @Override
    public final void execute() {
        sendAsync(196, request);
    }

    public final FollowUserNotifyResponse getResult() {
        // executeBlocking registers the listener before sending, so a reply that arrives quickly
        // is still caught.
        executeBlocking();
        return response;
    }

}
