package com.zalsabex.club.network.club;

import bee.club.cmd.DeleteClub;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

/**
 * Deletes a club the user owns (sub-command 23); ClubDeleteProcessor handles the reply.
 */
public class ClubDeleteRequest extends TCPNetworkRequest {

    private final int mClubId;

    public ClubDeleteRequest(int clubId) {
        super(".CLUB_DELETE");
        mClubId = clubId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        DeleteClub.Builder builder = new DeleteClub.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubId(mClubId);
        return new NetworkPacket(162, 23, builder.build().toByteArray());
    }
}
