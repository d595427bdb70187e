/*
 * Sends a bar membership update for one user in one bar with a status chosen by the caller, and
 * names update_admin_received as the answer event.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class UpdateAdminRequest extends TCPBarNetworkRequest
{
    private int mUserId;
    private int mBarId;
    private int mStatus;

    public UpdateAdminRequest(int barId, int userId, int status, EventHandler handler)
    {
        super(handler);
        mBarId = barId;
        mUserId = userId;
        mStatus = status;
    }
    
    @Override
    protected NetworkPacket getNetworkPacket() {
        final UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId);
        builder.userid(mUserId);
        builder.requestid(this.getId().getValue());
        // The join, leave and kick requests fix the status; this one passes the caller's value
        // through without checking it, and stores no context.
        builder.status(mStatus);
        return new NetworkPacket(163, 19, builder.build().toByteArray());    
    }

    @Override
    protected String getResponseEvent()
    {
        return "update_admin_received";
    }
}
