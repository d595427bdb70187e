/*
 * A base outgoing request that carries a command id and, by default, a null payload. Its timeout
 * is chosen from the current network state.
 */
package com.veltenex.net;

import com.renvemex.network.protocol.TrackedRequest;
import com.renvemex.network.protocol.RequestMode;
import com.veltenex.app.AppContext;

public class Request implements TrackedRequest {
    private int commandId;

    public Request(int i) {
        this.commandId = i;
    }

    @Override
    public final int getCommandId() {
        return this.commandId;
    }

    @Override
    public byte[] getPayload() {
        return null;
    }

    // Shorter timeout on fast networks, a very short one while offline
    @Override
    public final long getTimeout() {
        // Gives 5000 on a connected high-speed network, 15000 on a slower connected one, and 1000
        // with no connection. It is recomputed on each call, so it follows network changes.
        if (NetworkUtils.isNetworkConnected()) {
            return NetworkUtils.isHighSpeedNetwork(AppContext.getApplication()) ? 5000 : 15000;
        }
        return 1000;
    }

    @Override
    public final RequestMode getRequestMode() {
        return RequestMode.REQUEST_WITH_ID_AND_RESPONSE_WITH_ID;
    }
}
