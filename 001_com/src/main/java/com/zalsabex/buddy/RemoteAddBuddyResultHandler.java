/*
 * Receives the remote add-buddy result and defers parsing and all buddy updates to
 * RemoteAddBuddyResultTask on AnyThreadExecutor through bolts Task.call. Both command getters
 * return 103, and a timeout only logs the request id.
 */
package com.zalsabex.buddy;

import bolts.Task;

import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ResponseHandler;

/**
 *  Buddy.S2C.RemoteAddBuddyResult
 */
public final class RemoteAddBuddyResultHandler extends ResponseHandler{
    @Override
    protected final void handleResponse(final byte[] protocolRequest, final int dataOffset) {
        Task.call(new RemoteAddBuddyResultTask(this, protocolRequest, dataOffset), AnyThreadExecutor.EXECUTOR);
    }

    @Override
    public final int getErrorCommand() {
        return 103;
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
        Logger.info("remote add buddy failed request_id = %s",requestId);
    }

    @Override
    public final int getCommand() {
        return 103;
    }
}
