package com.zalsabex.club.network;

import bee.club.cmd.SetMemberOpt;

import com.zalsabex.club.logic.processor.HideMyClubProcessor;
import com.veltenex.network.NetworkPacket;

/**
 * Hides (or shows again) the user's clubs on the profile. The body is a member option with no club
 * id: Opt 1 hides, 0 shows. HideMyClubProcessor handles the reply, on the same sub-command (25,
 * this project's choice).
 */
public class SetHideClubRequest extends TCPNetworkRequest {

    private final boolean mHide;

    public SetHideClubRequest(boolean hide, Integer userId) {
        super(HideMyClubProcessor.CMD_TAG);
        mHide = hide;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetMemberOpt body = new SetMemberOpt(getId().getValue(), null, Integer.valueOf(mHide ? 1 : 0));
        return new NetworkPacket(162, 25, body.toByteArray());
    }
}
