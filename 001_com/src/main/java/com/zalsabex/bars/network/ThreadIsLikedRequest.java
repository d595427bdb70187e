/*
 * Asks about one thread, sending its id as superiorid, and stores an ObjectId for that thread
 * under the request id as context.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.squareup.wire.Message;

public class ThreadIsLikedRequest extends TCPBarRequest
{
    private long mThreadId;

    public ThreadIsLikedRequest(long threadId)
    {
        mThreadId = threadId;
    }

    @Override
    protected void preStartRequest()
    {
        // Bar and post are unknown here, so -1 fills both; ObjectId takes bar, thread, post in
        // that order, as UpdatePostInfoRequest builds it.
        putContext(mRequestId, new ObjectId(-1, mThreadId, -1L));
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectInfo.Builder b = new RequestObjectInfo.Builder();
        b.superiorid(mThreadId);
        b.requestid(getId().toProtoId());
        return b.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 83;
    }

    @Override
    protected int getResponseCommand()
    {
        return 83;
    }
}
