/*
 * Sends a bar membership update with status 1 for the given bar and names leave_bar_received as
 * the answer event.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class LeaveBarRequest extends TCPBarNetworkRequest
{
    private int mBarId;

    public LeaveBarRequest(int barId) {
        mBarId = barId;
    }

    public LeaveBarRequest(int barId, EventHandler handler) {
        super(handler);
        mBarId = barId;
    }
    
    @Override
    protected NetworkPacket getNetworkPacket() {
        // Only the bar id, request id and status go into the body, and nothing is stored as
        // context under the request id.
        final UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId);
        builder.requestid(this.getId().getValue());
        builder.status(1);
        return new NetworkPacket(163, 18, builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent()
    {
        return "leave_bar_received";
    }
}
