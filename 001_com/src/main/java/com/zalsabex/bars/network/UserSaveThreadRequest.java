/*
 * Asks to save one thread for the user and keeps the thread id, boxed as a Long, as the request's
 * context.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.UserSaveThread;
import com.squareup.wire.Message;

public class UserSaveThreadRequest extends TCPBarRequest
{
    private long threadId;

    public UserSaveThreadRequest(long threadId)
    {
        this.threadId = threadId;
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        UserSaveThread.Builder b = new UserSaveThread.Builder();
        b.requestid(this.getId().toProtoId()).threadid(threadId);
        // Stored during getMessage, which startRequest runs first, so the id is in the map before
        // sending.
        putContext(this.getId(), threadId);
        return b.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 102;
    }

    @Override
    protected int getResponseCommand()
    {
        return 102;
    }
}
