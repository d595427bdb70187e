package com.zalsabex.club.network.club;

import bee.club.cmd.SetMemberOpt;

import com.zalsabex.club.logic.processor.ClubUpdateProcessor;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

/**
 * Sets the invisible mode of the club the user owns (the club settings' switch): 1 invisible, 0
 * visible. The body is a member option with no club id, Opt the mode; ClubUpdateProcessor handles
 * the reply, the updated club (sub-command 2). Sub-command 50 is this project's choice.
 */
public class ModeUpdateRequest extends TCPNetworkRequest {

    private final int mMode;

    public ModeUpdateRequest(int mode) {
        super(ClubUpdateProcessor.CMD_TAG);
        mMode = mode;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetMemberOpt body = new SetMemberOpt(getId().getValue(), null, Integer.valueOf(mMode));
        return new NetworkPacket(162, 50, body.toByteArray());
    }
}
