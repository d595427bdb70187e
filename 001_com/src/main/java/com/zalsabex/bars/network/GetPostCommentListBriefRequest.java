/*
 * Requests a brief comment list for one post, and only the post id is sent. Before the request
 * starts, the bar, thread and post ids are attached as an ObjectId context under the request id.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetPostCommentListBriefRequest extends TCPBarRequest
{
    private int mBarId;
    private long mThreadId;
    private long mPostId;

    public GetPostCommentListBriefRequest(int barId, long threadId, long postId)
    {
        this.mBarId = barId;
        this.mThreadId = threadId;
        this.mPostId = postId;
    }


    @Override
    protected void preStartRequest()
    {
        ObjectId barPostFlag = new ObjectId(mBarId, mThreadId, mPostId);
        putContext(mRequestId, barPostFlag);
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        // The bar and thread ids are not sent; they appear only in the context ObjectId.
        builder.objid(Long.valueOf(mPostId));
        builder.requestid(mRequestId.getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x43;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x43;
    }
}
