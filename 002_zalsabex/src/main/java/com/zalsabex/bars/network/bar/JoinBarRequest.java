/*
 * Sends a bar membership update with status 0 for the given bar and names join_bar_received as the
 * answer event. The bar id is stored as context under the request id before the packet is
 * returned, so the answer handler can tell which bar it concerns.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class JoinBarRequest extends TCPBarNetworkRequest {
    private int mBarId;

    public JoinBarRequest(int barId) {
        mBarId = barId;
    }

    public JoinBarRequest(int barId, EventHandler handler) {
        super(handler);
        mBarId = barId;
    }

    @Override
    protected String getResponseEvent() {
        return "join_bar_received";
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        final UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId);
        builder.requestid(this.getId().getValue());
        builder.status(0);
        putContext(mRequestId, mBarId);
        return new NetworkPacket(163, 17, builder.build().toByteArray());
    }
}
