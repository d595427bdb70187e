/*
 * Builds a SetAdmin packet for one user in one club with status 1, taking the request id from this
 * request's getId(). It shares packet type and header numbers with AdminAddRequest.
 */
package com.zalsabex.club.network.member;

import bee.club.cmd.SetAdmin;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

public class AdminRemoveRequest extends TCPNetworkRequest {
    private final int mClubId;
    private final int mUserId;

    public AdminRemoveRequest(int clubId, int userId) {
        mClubId = clubId;
        mUserId = userId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetAdmin.Builder builder = new SetAdmin.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubId(mClubId);
        builder.UserId(mUserId);
        // 1 revokes admin rights
        builder.Status(1);
        
        // Header numbers and payload layout match AdminAddRequest, so the status set above is all
        // that separates the two packets.
        return new NetworkPacket(162, 12, builder.build().toByteArray());
    }
}
