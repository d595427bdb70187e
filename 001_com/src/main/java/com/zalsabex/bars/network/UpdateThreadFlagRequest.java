/*
 * Sends a new flag value for a thread. Before sending it stores an UpdateThreadFlagExtraInfo with
 * the bar id, thread id and flag under the request id as context.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.UpdateThreadFlag;
import com.squareup.wire.Message;

public class UpdateThreadFlagRequest extends TCPBarRequest
{
    private int mBarId;

    private long mThreadId;

    private int mFlag;

    public UpdateThreadFlagRequest(int barId, long threadId, int flag)
    {
        mBarId = barId;
        mThreadId = threadId;
        mFlag = flag;
    }

    @Override
    protected void preStartRequest()
    {
        super.preStartRequest();

        // Stored in the hook, so it is in place before the packet goes out, and a reply handler
        // can take it back with removeContext.
        putContext(mRequestId, new UpdateThreadFlagExtraInfo(mBarId, mThreadId, mFlag));
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        // The bar id is not part of the message; it reaches the reply side only through the stored
        // context.
        UpdateThreadFlag.Builder b = new UpdateThreadFlag.Builder();
        b.requestid(getId().toProtoId());
        b.flag(mFlag);
        b.threadid(mThreadId);

        return b.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 34;
    }

    @Override
    protected int getResponseCommand()
    {
        return 34;
    }

    /**
     * Kept under the request id until the answer comes, so the flag can be stored on the thread
     * and the bar's sticky list updated.
     */
    public static class UpdateThreadFlagExtraInfo {
        public int  mBarId;
        public long mThreadId;
        public int  mFlag;

        public UpdateThreadFlagExtraInfo(int barId, long threadId, int flag) {
            mBarId = barId;
            mThreadId = threadId;
            mFlag = flag;
        }
    }
}
