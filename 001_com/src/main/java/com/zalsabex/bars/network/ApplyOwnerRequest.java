/*
 * Builds an UpdateBarMember message for one bar with status 0 and a serialized
 * UpdateMemberExtraInfo carrying the reason, sent under command 20. No user id is set, so the
 * message names only the bar.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.squareup.wire.Message;

import okio.ByteString;

public class ApplyOwnerRequest extends TCPBarRequest {
    private int mBarId;
    private String reason;

    public ApplyOwnerRequest(int barId, String reason) {
        mBarId = barId;
        this.reason = reason;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();

        builder.barid(mBarId);
        builder.requestid(getId().getProtocolId());
        builder.status(0);
        // The reason is first encoded as its own UpdateMemberExtraInfo protobuf, then wrapped as a
        // ByteString. protoinfo therefore carries an embedded message as bytes, not a plain
        // string.
        builder.protoinfo(ByteString.of(new UpdateMemberExtraInfo.Builder().reason(reason).build().toByteArray()));
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 20;
    }

    @Override
    protected int getResponseCommand() {
        return 20;
    }
}
