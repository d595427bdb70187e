/*
 * Requests the posts in one thread written by a given author. The thread id is sent as threadid
 * and the author id as ownerid, together with the protocol request id.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.RequestGetThreadOwnerPosts;
import com.squareup.wire.Message;

public class GetThreadAuthorPostListRequest extends TCPBarRequest
{
    private long mThreadId;
    private int mAuthorId;

    public GetThreadAuthorPostListRequest(long threadId, int authorId)
    {
        this.mThreadId = threadId;
        this.mAuthorId = authorId;
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        // The whole message is built in one builder chain, and no cursor or paging is sent.
        return new RequestGetThreadOwnerPosts.Builder().threadid(mThreadId).ownerid(mAuthorId)
                .requestid(getId().getProtocolId()).build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x38;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x38;
    }
}
