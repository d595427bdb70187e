/*
 * Builds a membership update with status 0 that asks to join a bar, and stores the bar id as
 * context under the request id.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.squareup.wire.Message;

public class JoinBarRequest extends TCPBarRequest {
    private int mBarId;

    public JoinBarRequest(int barId) {
        mBarId = barId;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        // Status 0 here and status 1 in LeaveBarRequest share the UpdateBarMember message; no user
        // id is set.
        builder.barid(mBarId).status(0);
        builder.requestid(getId().getProtocolId());
        putContext(mRequestId, mBarId);
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 17;
    }

    @Override
    protected int getResponseCommand() {
        return 17;
    }
}
