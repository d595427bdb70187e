package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

/**
 * Asks for the current user's club limits (how many clubs may be created and joined); the request
 * has no body. ClubLimitProcessor stores the reply. Sub-command 24 is this project's choice.
 */
public class ClubLimitRequest extends TCPNetworkRequest {

    public static final int SUB_COMMAND = 24;

    public ClubLimitRequest() {
        super(".CLUB_LIMIT");
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        return new NetworkPacket(162, SUB_COMMAND, new byte[0]);
    }
}
