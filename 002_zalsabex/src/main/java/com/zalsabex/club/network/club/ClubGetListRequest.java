package com.zalsabex.club.network.club;

import bee.club.cmd.RequestClubList;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

/**
 * Asks for the user's clubs (sub-command 6); BTClubListProcessor handles the reply.
 */
public class ClubGetListRequest extends TCPNetworkRequest {

    public ClubGetListRequest() {
        super(".CLUB_GET_LIST");
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestClubList.Builder builder = new RequestClubList.Builder();
        builder.RequestId(this.getId().getValue());
        return new NetworkPacket(162, 6, builder.build().toByteArray());
    }
}
