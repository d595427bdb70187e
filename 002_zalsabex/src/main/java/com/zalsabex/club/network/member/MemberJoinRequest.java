/*
 * Builds a JoinClub packet from a caller-supplied request id, a club id, a free-text comment and a
 * distance.
 */
package com.zalsabex.club.network.member;

import bee.club.cmd.JoinClub;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkPacket;

public class MemberJoinRequest extends TCPNetworkRequest {
    private final PasswordModel requestId;
    private final int clubId;
    private final String comment;
    private final double distance;

    public MemberJoinRequest(PasswordModel requestId, int clubId, String comment, double distance) {
        super(".JOIN_CLUB");
        this.requestId = requestId;
        this.clubId = clubId;
        this.comment = comment;
        // The scaling happens once, here. A distance of 2.5 is stored and sent as 2500.0, so
        // callers pass the unscaled value and getNetworkPacket sends the stored value unchanged.
        this.distance = distance * 1000;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        JoinClub.Builder builder = new JoinClub.Builder();
        builder.RequestId(this.requestId.getValue());
        builder.ClubId(this.clubId);
        builder.Comment(this.comment);
        builder.Distance(this.distance);
        
        return new NetworkPacket(162, 9, builder.build().toByteArray());
    }
}
