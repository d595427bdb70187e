/*
 * Sends a bar membership update with status 2 for one user in one bar, carrying the duration as
 * recovery time, and logs every value it uses. The request object itself is stored as context, so
 * the answer handler can read getUserId from it.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.util.Log2;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class KickUserRequest extends TCPBarNetworkRequest
{
    private int mUserId;
    private int mBarId;
    private int mDuration;
    /**
     * Only logged; it is not put into the packet.
     */
    private String reason;

    public KickUserRequest(int barId, int userId, int duration, String reason, EventHandler handler) {
        super(handler);

        mBarId = barId;
        mUserId = userId;
        mDuration = duration;
        this.reason = reason;
    }
    
    @Override
    protected NetworkPacket getNetworkPacket() {
        this.putContext(mRequestId, this);
        
        Log2.info("Send kick, mBarId="+mBarId+", userId="+mUserId+", duration="+mDuration+", reason="+reason);
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId).userid(mUserId);
        // The duration goes out unchanged as recoverytime, with no unit conversion here.
        builder.recoverytime(mDuration);
        builder.status(2);
        builder.requestid(this.getId().getValue());
        
        return new NetworkPacket(163, 24, builder.build().toByteArray());
    }

    public int getUserId()
    {
        return mUserId;
    }
    
    @Override
    protected String getResponseEvent()
    {
        return "kick_received";
    }
}
