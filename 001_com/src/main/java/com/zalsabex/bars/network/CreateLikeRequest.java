/*
 * Sends a CreateLike message of type 1 for a thread through the network-queue base class, under
 * command 80. The thread id is registered as context inside getMessage rather than in
 * preStartRequest.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.CreateLike;
import com.zalsabex.bars.protocol.cmd.CreateLike$Builder;
import com.squareup.wire.Message;

public class CreateLikeRequest extends TCPBarNetworkQueueRequest {
    private long mThreadId;

    public CreateLikeRequest(long threadId) {
        mThreadId = threadId;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        CreateLike$Builder builder = new CreateLike$Builder();
        builder.requestid(getId().getProtocolId())
                .threadid(mThreadId)
                .type(1);
        // Context is written each time getMessage builds the message, keyed by getId(), with the
        // boxed thread id as its value.
        putContext(getId(), mThreadId);
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 80;
    }

    @Override
    protected int getResponseCommand() {
        return 80;
    }
}
