/*
 * Builds a QuitClub packet for one club, carrying only the club id and this request's id from
 * getId(). No user id is sent, and the superclass tag names the request.
 */
package com.zalsabex.club.network.member;

import bee.club.cmd.QuitClub;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

public class MemberQuitRequest extends TCPNetworkRequest{

    private final int mClubId;

    public MemberQuitRequest(int clubId) {
        super(".QUIT_CLUB");
        mClubId = clubId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        QuitClub.Builder builder = new QuitClub.Builder();
        builder.ClubId(mClubId);
        builder.RequestId(this.getId().getValue());
        
        return new NetworkPacket(162, 10, builder.build().toByteArray());
    }
}
