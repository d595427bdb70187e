/*
 * Parses a UserLogoffTime push for command 52 on the receiving thread and queues
 * UserLogoffTimeTask on BackgroundExecutor to record the buddy's last-seen time.
 */
package com.zalsabex.buddy;

import Auth.S2C.UserLogoffTime;

import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.protocol.DirectResponseHandler;
import java.io.IOException;

/**
 * Auth.S2C.UserLogoffTime
 */
public final class UserLogoffTimeHandler extends DirectResponseHandler{

    @Override
    public final void handleBytes(byte[] data, int length) throws IOException {
        // length counts bytes from index 0 of data.
        UserLogoffTime logffTime = MediaProtocol.wire.parseFrom(data, 0, length, UserLogoffTime.class);
        BackgroundExecutor.getInstance().execute(new UserLogoffTimeTask(this, logffTime));
    }

    @Override
    public final int getCommand() {
        return 52;
    }
}
