/*
 * Builds a SetAdmin packet for one user in one club with status 0. The request id comes from this
 * request's getId(). AdminRemoveRequest sends the same packet type with the same fields and
 * differs only in the status value.
 */
package com.zalsabex.club.network.member;

import bee.club.cmd.SetAdmin;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

public class AdminAddRequest extends TCPNetworkRequest {
    private final int mClubId;
    private final int mUserId;

    public AdminAddRequest(int clubId, int userId) {
        mClubId = clubId;
        mUserId = userId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetAdmin.Builder builder = new SetAdmin.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubId(mClubId);
        builder.UserId(mUserId);
        // 0 grants admin rights
        builder.Status(0);
        
        // Header numbers and payload layout match AdminRemoveRequest, so the status above is the
        // only difference between the two packets.
        return new NetworkPacket(162, 12, builder.build().toByteArray());
    }
}
