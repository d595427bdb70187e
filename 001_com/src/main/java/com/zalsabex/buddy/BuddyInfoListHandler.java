/*
 * Parses a BuddyInfoList on the receiving thread, logs it, and queues a BuddyInfoListTask on
 * BackgroundExecutor to apply it, so only the store update is deferred.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyInfoList;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

/**
 * Buddy.S2C.BuddyInfoList
 */
public final class BuddyInfoListHandler extends ResponseHandler{

    @Override
    public final int getErrorCommand() {
        // Returns 0, and the timeout hook below does nothing.
        return 0;
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
        
    }

    @Override
    public final void handleResponse(byte[] pkg, int offset) throws IOException {
        // The second parameter is used as the byte count read from index 0, not as a start
        // position.
        BuddyInfoList buddyList = MediaProtocol.wire.parseFrom(pkg, 0, offset, BuddyInfoList.class);
        Logger.debug("BuddyInfoList  ok:%s", buddyList);
        BackgroundExecutor.getInstance().execute(new BuddyInfoListTask(this, buddyList));
    }

    @Override
    public final int getCommand() {
        return 106;
    }
}
