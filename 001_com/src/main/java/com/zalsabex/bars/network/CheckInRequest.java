/*
 * Sends a Checkin message with the bar id, the device's time zone offset in seconds and the
 * request id, under command 21. The context for the request is an ObjectId with -1 in both long id
 * slots, since only the bar is known.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.Checkin;
import com.veltenex.log.TimeUtils;
import com.squareup.wire.Message;

public class CheckInRequest extends TCPBarRequest {
    private int mBarId;

    public CheckInRequest(int barId) {
        mBarId = barId;
    }

    @Override
    protected void preStartRequest() {
        super.preStartRequest();
        putContext(mRequestId, new ObjectId(mBarId, -1L, -1L));
    }

    @NonNull
    @Override
    protected Message getMessage() {
        Checkin.Builder builder = new Checkin.Builder();

        builder.barid(mBarId)
                .timezone(TimeUtils.timeZoneOffsetSeconds())
                .requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 21;
    }

    @Override
    protected int getResponseCommand() {
        return 21;
    }
}
