package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj$Builder;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

/**
 * An admin deletes a comment of a post with a reason (command 68); the answer comes back as delete_comment_received.
 */
public class DeleteCommentRequest extends TCPBarNetworkRequest {
    private long mThreadId;
    private long mPostId;
    private long mCommentId;
    private String mReason;

    public DeleteCommentRequest(long threadId, long postId, long commentId, String reason, EventHandler handler) {
        super(handler);
        mThreadId = threadId;
        mPostId = postId;
        mCommentId = commentId;
        mReason = reason;
    }

    @Override
    protected String getResponseEvent() {
        return "delete_comment_received";
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        DelObj$Builder builder = new DelObj$Builder();
        builder.superiorid(mPostId);
        builder.objtid(mCommentId);
        builder.requestid(this.getId().getValue());
        if (mReason != null) {
            builder.protoinfo(ByteString.of(new DelExtraInfo.Builder().reason(mReason).build().toByteArray()));
        }
        putContext(mRequestId, new IDsExtraInfo(-1, mThreadId, mPostId, mCommentId));
        return new NetworkPacket(163, 68, builder.build().toByteArray());
    }
}
