/*
 * Builds a membership update with status 2 that removes a user from a bar for a given duration,
 * with the reason packed as a serialized UpdateMemberExtraInfo.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.veltenex.log.Logger;
import com.squareup.wire.Message;

import okio.ByteString;

public class KickUserRequest extends TCPBarRequest {
    private int    mBarId;
    private int    mUserId;
    private int    mDuration;
    private String reason;

    public KickUserRequest(int barId, int userId, int duration, String reason) {
        mBarId = barId;
        mUserId = userId;
        mDuration = duration;
        this.reason = reason;
    }

    /**
     * Before sending, stores an ObjectId for the bar and user under getId(), separately from the
     * context that getMessage stores.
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
        // Stores the request itself as context under mRequestId, so the user id stays reachable
        // through getUserId.
        putContext(mRequestId, this);
        Logger.debug("Send kick, mBarId=" + mBarId + ", userId=" + mUserId + ", duration=" + mDuration + ", reason=" + reason);
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId).userid(mUserId);
        // The duration goes into the recoverytime field.
        builder.recoverytime(mDuration);
        builder.status(2);
        builder.requestid(getId().getProtocolId());
        // The reason is serialized into its own message and carried as raw bytes in protoinfo.
        builder.protoinfo(ByteString.of(new UpdateMemberExtraInfo.Builder().reason(reason).build().toByteArray()));
        return builder.build();
    }

    public int getUserId() {
        return mUserId;
    }

    @Override
    protected int getRequestCommand() {
        return 24;
    }

    @Override
    protected int getResponseCommand() {
        return 24;
    }
}
