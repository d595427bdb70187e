package com.zalsabex.chat.processor2;

import com.veltenex.data.RequestId;
import com.veltenex.manager.AppStateManager;
import com.veltenex.protocol.ResponseHandler;

public final class ServerPingHandler extends ResponseHandler
{
    @Override
    public final int getCommand() {
        return 254;
    }

    @Override
    protected final void onTimeoutMessage(final String s) {
    }

    @Override
    public final void handleResponse(final byte[] array, final int n) {
        // The first 8 bytes carry the request id
        final byte[] requestBytes = new byte[8];
        // A payload shorter than 8 bytes makes arraycopy throw.
        System.arraycopy(array, 0, requestBytes, 0, 8);
        final RequestId requestId = new RequestId(requestBytes);
        AppStateManager.getInstance().onServerPing(requestId.getValue());
    }

    @Override
    public final int getErrorCommand() {
        return 254;
    }
}
