package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.Checkin;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.log.TimeUtils;
import com.veltenex.network.NetworkPacket;

/**
 * Checks the user in to a bar (command 21); the answer comes back as check_in_received.
 */
public class CheckInRequest extends TCPBarNetworkRequest {
    private int mBarId;

    public CheckInRequest(int barId, EventHandler handler) {
        super(handler);
        mBarId = barId;
    }

    @Override
    protected String getResponseEvent() {
        return "check_in_received";
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        Checkin.Builder builder = new Checkin.Builder();
        builder.barid(mBarId)
                .timezone(TimeUtils.timeZoneOffsetSeconds())
                .requestid(this.getId().getValue());
        // Only the bar matters for a check-in; an "already checked in" answer reads it back.
        putContext(mRequestId, new IDsExtraInfo(mBarId, -1L, -1L));
        return new NetworkPacket(163, 21, builder.build().toByteArray());
    }
}
