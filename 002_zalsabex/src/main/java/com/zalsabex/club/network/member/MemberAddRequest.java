/*
 * Builds an AddMember packet carrying a club id and a list of user ids, stamped with this
 * request's id from getId() and tagged with the name given to the superclass.
 */
package com.zalsabex.club.network.member;

import bee.club.cmd.AddMember;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

import java.util.List;

public class MemberAddRequest extends TCPNetworkRequest {
    private int mClubId;
    private List<Integer> mUserIds;

    public MemberAddRequest(int clubId, List<Integer> userIds) {
        super(".CLUB_ADD_MEMBER");
        mClubId = clubId;
        mUserIds = userIds;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        AddMember.Builder builder = new AddMember.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubId(mClubId);
        // The constructor keeps the caller's list reference, so edits made to that list before
        // this method runs reach the payload.
        builder.UserIds(mUserIds);
        
        return new NetworkPacket(162, 7, builder.build().toByteArray());
    }
}
