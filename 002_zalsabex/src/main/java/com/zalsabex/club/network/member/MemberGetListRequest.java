/*
 * Builds a RequestMemberList packet for one club and is typed to yield a list of club members.
 * Unlike most requests here, it takes its request id from a PasswordModel supplied by the caller
 * instead of from getId().
 */
package com.zalsabex.club.network.member;

import bee.club.cmd.RequestMemberList;

import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.game.network.PacketNetworkRequest;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkPacket;

import java.util.List;

public class MemberGetListRequest extends PacketNetworkRequest<List<DBClubMember>> {

    private final PasswordModel mRequestId;
    private int mClubId;

    public MemberGetListRequest(PasswordModel requestId, int clubId) {
        super(".CLUB_MEMBER_LIST");
        this.mRequestId = requestId;
        mClubId = clubId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestMemberList.Builder builder = new RequestMemberList.Builder();
        
        builder.ClubId(mClubId);
        // Uses the caller's id rather than getId(), so two requests built with the same model
        // carry the same id.
        builder.RequestId(mRequestId.getValue());
        
        return new NetworkPacket(162, 13, builder.build().toByteArray());
    }

}
