package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj$Builder;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

/**
 * An admin deletes a thread of a bar with a reason (command 33); the answer comes back as delete_thread_received.
 */
public class DeleteThreadRequest extends TCPBarNetworkRequest {
    private int mBarId;
    private long mThreadId;
    private String mReason;

    public DeleteThreadRequest(int barId, long threadId, String reason, EventHandler handler) {
        super(handler);
        mBarId = barId;
        mThreadId = threadId;
        mReason = reason;
    }

    @Override
    protected String getResponseEvent() {
        return "delete_thread_received";
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        DelObj$Builder builder = new DelObj$Builder();
        builder.superiorid((long) mBarId);
        builder.objtid(mThreadId);
        builder.requestid(this.getId().getValue());
        if (mReason != null) {
            builder.protoinfo(ByteString.of(new DelExtraInfo.Builder().reason(mReason).build().toByteArray()));
        }
        putContext(mRequestId, new IDsExtraInfo(mBarId, mThreadId, -1L));
        return new NetworkPacket(163, 33, builder.build().toByteArray());
    }
}
