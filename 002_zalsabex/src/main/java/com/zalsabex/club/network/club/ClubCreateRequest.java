package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubExtraInfo;
import PBData.bee_club_db.Club$Builder;

import com.zalsabex.club.logic.processor.club.ClubCreateProcessor;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

/**
 * Creates a club of this name and description (its extra info) on sub-command 1, whose reply
 * ClubCreateProcessor handles; the first commit carries no request message for it, so the club
 * goes as a Club.
 */
public class ClubCreateRequest extends TCPNetworkRequest {

    private final String mName;
    private final String mDescription;

    public ClubCreateRequest(String name, String description) {
        super(ClubCreateProcessor.CMD_TAG);
        mName = name;
        mDescription = description;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        LocalClubExtraInfo extra = new LocalClubExtraInfo(null, mDescription);
        return new NetworkPacket(162, 1, new Club$Builder().name(ByteString.encodeUtf8(mName))
                .protoinfo(ByteString.of(extra.toByteArray())).build().toByteArray());
    }
}
