/*
 * Accepts buddy-deleted pushes for command 104 without reading their bytes here, and on timeout
 * only logs the request id.
 */
package com.zalsabex.buddy;

import bolts.Task;

import com.veltenex.log.Logger;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.protocol.ResponseHandler;

/**
 * Buddy.S2C.BuddyDeleted
 */
public final class BuddyDeleteHandler extends ResponseHandler{
	@Override
	protected final void handleResponse(final byte[] protocolRequest, final int dataOffset) {
		// Parsing and cleanup run in BuddyDeleteTask, handed to Task.a with
		// AnyThreadExecutor.EXECUTOR, not inside this callback.
		Task.call(new BuddyDeleteTask(this,protocolRequest,dataOffset), AnyThreadExecutor.EXECUTOR);
	}

    /**
     * Returns the same value as getCommand, so errors and normal replies share command 104.
     */
    @Override
    public final int getErrorCommand() {
        return 104;
    }

    /**
     * No buddy state changes on timeout, so a lost delete leaves the local lists as they were.
     */
    @Override
    protected final void onTimeoutMessage(String requestId) {
        Logger.info("buddy delete failed request_id = %s",requestId);
    }

    @Override
    public final int getCommand() {
        return 104;
    }
}
