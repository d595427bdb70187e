package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj$Builder;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

/**
 * An admin deletes a post of a thread with a reason (command 49); the answer comes back as delete_post_received.
 */
public class DeletePostRequest extends TCPBarNetworkRequest {
    private long mThreadId;
    private long mPostId;
    private String mReason;

    public DeletePostRequest(long threadId, long postId, String reason, EventHandler handler) {
        super(handler);
        mThreadId = threadId;
        mPostId = postId;
        mReason = reason;
    }

    @Override
    protected String getResponseEvent() {
        return "delete_post_received";
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        DelObj$Builder builder = new DelObj$Builder();
        builder.superiorid(mThreadId);
        builder.objtid(mPostId);
        builder.requestid(this.getId().getValue());
        if (mReason != null) {
            builder.protoinfo(ByteString.of(new DelExtraInfo.Builder().reason(mReason).build().toByteArray()));
        }
        putContext(mRequestId, new IDsExtraInfo(-1, mThreadId, mPostId));
        return new NetworkPacket(163, 49, builder.build().toByteArray());
    }
}
