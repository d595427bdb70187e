/*
 * Turns a club event into an AcceptJoinClub packet. The constructor copies the club and user ids
 * out of the event and keeps the event itself, so callers can read it back through getEvent after
 * sending.
 */
package com.zalsabex.club.network.member;

import bee.club.cmd.AcceptJoinClub;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

public class MemberAcceptRequest extends TCPNetworkRequest {
    private final int mClubId;
    private final BTClubEvent mEvent;
    private final int mUserId;

    /**
     * Both ids are read once here, so later changes to the event do not alter the packet. The
     * event must not be null.
     */
    public MemberAcceptRequest(BTClubEvent event) {
        mClubId = event.getClubId();
        mUserId = event.getUserId();
        mEvent = event;
    }

    public BTClubEvent getEvent() {
        return mEvent;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        AcceptJoinClub.Builder builder = new AcceptJoinClub.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubId(mClubId);
        builder.UserId(mUserId);
        
        return new NetworkPacket(162, 11, builder.build().toByteArray());
    }
}
