/*
 * Sends a DelObj message through the network-queue base class under command 82, naming only the
 * thread in superiorid. No objtid is set, so the thread id is the only object field sent. The
 * thread id is also registered as context inside getMessage.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.DelObj;
import com.zalsabex.bars.protocol.cmd.DelObj$Builder;
import com.squareup.wire.Message;

public class DeleteLikeRequest extends TCPBarNetworkQueueRequest {
    private long mThreadId;

    public DeleteLikeRequest(long threadId) {
        mThreadId = threadId;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        DelObj$Builder builder = new DelObj$Builder();
        builder.superiorid(mThreadId)
                .requestid(getId().getProtocolId());

        // Uses the inherited mRequestId as the key, while the message reads its id through
        // getId().
        putContext(mRequestId, mThreadId);

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 82;
    }

    @Override
    protected int getResponseCommand() {
        return 82;
    }
}
