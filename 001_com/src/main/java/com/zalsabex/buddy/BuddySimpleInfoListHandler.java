/*
 * Parses a BuddySimpleInfoList, reports an error key built from its RequestId through the base
 * handler, and queues BuddySimpleInfoListTask on BackgroundExecutor to hand the message to
 * BuddyManager.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddySimpleInfoList;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

/**
 * Buddy.S2C.BuddySimpleInfoList 
 */
public final class BuddySimpleInfoListHandler extends ResponseHandler{
    @Override
    public final int getErrorCommand() {
        return 100;
    }

    @Override
    public final void handleResponse(byte[] pkg, int offset) throws IOException {
        BuddySimpleInfoList buddyList = MediaProtocol.wire.parseFrom(pkg, 0, offset, BuddySimpleInfoList.class);
        // The key is a fixed prefix plus the request id, so RequestId 7 gives buddy_request_7.
        // This runs before the list is applied.
        BuddySimpleInfoListHandler.this.reportError("buddy_request_" + buddyList.RequestId);
        BackgroundExecutor.getInstance().execute(new BuddySimpleInfoListTask(this,buddyList));
    }


    @Override
    protected final void onTimeoutMessage(String requestId) {
        Logger.debug("%s timeout %s",this,requestId);
    }

    @Override
    public final int getCommand() {
        return 101;
    }
}
