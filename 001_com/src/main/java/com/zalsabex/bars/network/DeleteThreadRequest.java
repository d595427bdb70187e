/*
 * Sends a DelObj message removing a thread from a bar, with an optional reason, under command 33.
 * preStartRequest records the bar and thread ids, with -1 in the post slot, as context for the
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

public class DeleteThreadRequest extends TCPBarRequest {
    private int mBarId;
    private long mThreadId;
    private String reason;

    public DeleteThreadRequest(int barId, long threadId, String reason) {
        mBarId = barId;
        mThreadId = threadId;
        this.reason = reason;
    }

    /**
     * Constructor without a reason; the null it passes leaves protoinfo unset.
     */
    public DeleteThreadRequest(int barId, long threadId) {
        this(barId, threadId, null);
    }

    @Override
    protected void preStartRequest() {
        super.preStartRequest();
        putContext(mRequestId, new ObjectId(mBarId, mThreadId, -1L));
    }

    @NonNull
    @Override
    protected Message getMessage() {
        DelObj$Builder builder = new DelObj$Builder();
        // Here superiorid is the bar id widened to long. For bar 12 and thread 900, superiorid is
        // 12L and objtid is 900.
        builder.superiorid((long) mBarId);
        builder.objtid(mThreadId);
        builder.requestid(getId().getProtocolId());
        // Only a non-null reason is serialized as DelExtraInfo into protoinfo.
        if (reason != null) {
            builder.protoinfo(ByteString.of(new DelExtraInfo.Builder().reason(reason).build().toByteArray()));
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 33;
    }

    @Override
    protected int getResponseCommand() {
        return 33;
    }
}
