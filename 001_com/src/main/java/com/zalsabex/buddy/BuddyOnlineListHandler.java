/*
 * Parses a BuddyOnlineList on the receiving thread and hands it to BuddyOnlineListTask on
 * BackgroundExecutor, which applies the statuses and posts the event.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyOnlineList;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.protocol.DirectResponseHandler;
import java.io.IOException;

/**
 * Auth.Buddy.S2C.BuddyOnlineList
 */
public final class BuddyOnlineListHandler extends DirectResponseHandler{
    
    @Override
    public final void handleBytes(byte[] data, int length) throws IOException {
        // length counts bytes from index 0 of data.
        BuddyOnlineList onlineList = MediaProtocol.wire.parseFrom(data, 0, length, BuddyOnlineList.class);
        BackgroundExecutor.getInstance().execute(new BuddyOnlineListTask(this, onlineList));
    }

    @Override
    public final int getCommand() {
        return 108;
    }
}
