/*
 * Builds a RemoveMember packet for a list of users in one club. It mirrors MemberAddRequest's
 * fields and layout and uses a different second header number.
 */
package com.zalsabex.club.network.member;

import bee.club.cmd.RemoveMember;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

import java.util.List;

public class MemberRemoveRequest extends TCPNetworkRequest {
    private int mClubId;
    /**
     * Holds the caller's reference, so changes made to the list before getNetworkPacket runs reach
     * the payload.
     */
    List<Integer> mUserIds;

    public MemberRemoveRequest(int clubId, List<Integer> userIds) {
        super(".CLUB_REMOVE_MEMBER");
        mClubId = clubId;
        mUserIds = userIds;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RemoveMember.Builder builder = new RemoveMember.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubId(mClubId);
        builder.UserIds(mUserIds);
        
        return new NetworkPacket(162, 8, builder.build().toByteArray());
    }

}
