/*
 * Asks to remove one thread from the user's saved threads and keeps the thread id, boxed as a
 * Long, as the request's context.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.RequestDelUserSavedThread;
import com.squareup.wire.Message;

public class UserDeleteSavedThreadRequest extends TCPBarRequest
{
    private long threadId;

    public UserDeleteSavedThreadRequest(final long threadId)
    {
        this.threadId = threadId;
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestDelUserSavedThread.Builder b = new RequestDelUserSavedThread.Builder();
        b.requestid(this.getId().toProtoId()).threadid(threadId);
        // Stored while the message is built; startRequest calls getMessage before sending, so the
        // id is present when the reply can arrive.
        putContext(this.getId(), threadId);
        return b.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 104;
    }

    @Override
    protected int getResponseCommand()
    {
        return 104;
    }
}
