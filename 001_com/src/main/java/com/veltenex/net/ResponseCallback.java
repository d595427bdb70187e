package com.veltenex.net;

import com.renvemex.network.protocol.TrackedRequest;
import com.renvemex.network.protocol.RequestMode;

/**
 * A request sent without waiting for an answer: the dispatcher does not track it.
 */
public class ResponseCallback implements TrackedRequest {

    @Override
    public int getCommandId() {
        return 0;
    }

    @Override
    public byte[] getPayload() {
        return null;
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    @Override
    public RequestMode getRequestMode() {
        return RequestMode.REQUEST_WITHOUT_RESPONSE;
    }
}
