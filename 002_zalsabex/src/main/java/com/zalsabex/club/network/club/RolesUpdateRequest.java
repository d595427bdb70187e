package com.zalsabex.club.network.club;

import bee.club.cmd.SetMemberOpt;

import com.zalsabex.club.logic.processor.ClubUpdateProcessor;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

/**
 * Updates the recruiting of the club the user owns (the club settings' recruit switch). Of the five
 * values its caller gives, only the fourth varies, 1 recruiting and 0 not; the body is a member
 * option with no club id, Opt that value. ClubUpdateProcessor handles the reply, the updated club
 * (sub-command 2). Sub-command 51 and the body are this project's choice: the first commit carries
 * neither.
 */
public class RolesUpdateRequest extends TCPNetworkRequest {

    private final int mRecruit;

    public RolesUpdateRequest(int first, int second, int third, int recruit, int last) {
        super(ClubUpdateProcessor.CMD_TAG);
        mRecruit = recruit;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetMemberOpt body = new SetMemberOpt(getId().getValue(), null, Integer.valueOf(mRecruit));
        return new NetworkPacket(162, 51, body.toByteArray());
    }
}
