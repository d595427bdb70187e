/*
 * Sends a DelObj message removing one post from a thread, with an optional reason, under command
 * 49. preStartRequest records an ObjectId of the bar, thread and post ids as context for the
 * request id.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.zalsabex.bars.protocol.cmd.DelObj$Builder;
import com.squareup.wire.Message;

import okio.ByteString;

public class DeletePostRequest extends TCPBarRequest {
    private int mBarId;
    private long mThreadId;
    private long mPostId;
    private String reason;

    public DeletePostRequest(int barId, long threadId, long postId, String reason) {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        this.reason = reason;
    }

    /**
     * Constructor without a reason; it passes null, so no protoinfo is attached.
     */
    public DeletePostRequest(int barId, long threadId, long postId) {
        this(barId, threadId, postId, null);
    }

    @NonNull
    @Override
    protected Message getMessage() {
        DelObj$Builder builder = new DelObj$Builder();

        // objtid is the post and superiorid its thread; the bar id is not sent and is only
        // recorded in the context.
        builder.objtid(mPostId);
        builder.superiorid(mThreadId);
        builder.requestid(getId().getProtocolId());
        // A non-null reason is serialized as DelExtraInfo into protoinfo; null leaves the field
        // unset.
        if (reason != null) {
            builder.protoinfo(ByteString.of(new DelExtraInfo.Builder().reason(reason).build().toByteArray()));
        }
        return builder.build();
    }

    /**
     * Records the bar, thread and post ids under mRequestId, so the context names the full path to
     * the deleted post.
     */
    @Override
    protected void preStartRequest() {
        putContext(mRequestId, new ObjectId(mBarId, mThreadId, mPostId));
    }

    @Override
    protected int getRequestCommand() {
        return 49;
    }

    @Override
    protected int getResponseCommand() {
        return 49;
    }
}
