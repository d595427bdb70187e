/*
 * Builds a membership update with status 1 that asks to leave a bar; unlike JoinBarRequest, it
 * stores no context.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.squareup.wire.Message;

public class LeaveBarRequest extends TCPBarRequest {
    private int mBarId;

    public LeaveBarRequest(int barId) {
        mBarId = barId;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        // Only the bar id and status are set; no user is named in the message.
        builder.barid(mBarId).status(1);
        builder.requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 18;
    }

    @Override
    protected int getResponseCommand() {
        return 18;
    }
}
