package com.zalsabex.club.network.club;

import bee.club.cmd.RequestUserClubList;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

/**
 * Asks for the clubs of a user, for a profile (sub-command 29); ClubGetYourListProcessor handles the reply.
 */
public class ClubGetYourListRequest extends TCPNetworkRequest {

    private final int mUserId;

    public ClubGetYourListRequest(int userId) {
        super(".CLUB_GET_YOUR_LIST");
        mUserId = userId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestUserClubList.Builder builder = new RequestUserClubList.Builder();
        builder.RequestId(this.getId().getValue());
        builder.Userid(mUserId);
        return new NetworkPacket(162, 29, builder.build().toByteArray());
    }
}
