/*
 * Sends a RequestVideoBroadcastPermission as message type 160 over the channel path.
 * VideoBroadcastPermissionProcessor handles inbound packets with the same command number.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermission;

public final class VideoBroadcastPermissionTask extends BlockingRequest {

    private RequestVideoBroadcastPermission request;

    public VideoBroadcastPermissionTask(RequestVideoBroadcastPermission request) {
        this.request = request;
    }

    @Override
    public final void execute() {
        sendAsync(160, request);
    }

    private EventReceiver listener;

    @Override
    public final EventReceiver getListener() {
        return listener;
    }
}
