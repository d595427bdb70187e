/*
 * Sends an UpdateBarMember message with status 3 for one user in one bar, carrying the duration as
 * recoverytime and a serialized reason, under command 25. Before sending, it registers an ObjectId
 * holding the bar and user ids as context for this request id.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.squareup.wire.Message;

import okio.ByteString;

public class BanUserRequest extends TCPBarRequest {
    private int mBarId;
    private int mUserId;
    private int mDuration;
    private String reason;

    public BanUserRequest(int barId, int userId, int duration, String reason) {
        mBarId = barId;
        mUserId = userId;
        mDuration = duration;
        this.reason = reason;
    }

    /**
     * Runs the superclass hook first, then stores the bar and user pair under getId(). Any code
     * that later reads the context for this request id gets both ids.
     */
    @Override
    protected void preStartRequest() {
        super.preStartRequest();
        ObjectId objectId = new ObjectId(mBarId);
        objectId.setUserId(mUserId);
        putContext(getId(), objectId);
    }

    @NonNull
    @Override
    protected Message getMessage() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();

        builder.barid(mBarId).userid(mUserId);
        // The duration argument passes through unchanged as recoverytime; no unit conversion is
        // done here.
        builder.recoverytime(mDuration);
        builder.status(3);
        builder.requestid(getId().getProtocolId());
        builder.protoinfo(ByteString.of(new UpdateMemberExtraInfo.Builder().reason(reason).build().toByteArray()));
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 25;
    }

    @Override
    protected int getResponseCommand() {
        return 25;
    }
}
