/*
 * Builds a SetMemberOpt packet that sends one option value for a club, stamped with this request's
 * id from getId().
 */
package com.zalsabex.club.network.member;

import bee.club.cmd.SetMemberOpt;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

public class MemberUpdateOptRequest extends TCPNetworkRequest {

    private final int clubId;
    private final int opt;

    public MemberUpdateOptRequest(int clubId, int opt) {
        super(".CLUB_MEMBER_SET_OPT");
        this.clubId = clubId;
        this.opt = opt;
    }

    /**
     * Exposes the sent option, so code holding the request can read it back after sending without
     * keeping its own copy.
     */
    public int getOpt() {
        return opt;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetMemberOpt.Builder builder = new SetMemberOpt.Builder();
        
        builder.RequestId(this.getId().getValue());
        builder.ClubId(clubId);
        builder.Opt(opt);
        
        return new NetworkPacket(162, 22, builder.build().toByteArray());
    }

}
