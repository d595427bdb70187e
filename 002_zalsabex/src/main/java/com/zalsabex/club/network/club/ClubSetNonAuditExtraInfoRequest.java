package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;
import PBData.bee_club_db.Club$Builder;

import bee.club.cmd.ClubInfo;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

/**
 * Sets a club's new buzz cover: the club's no-audit extra info (the cover's id) as a club update
 * (sub-command 2, whose reply ClubUpdateProcessor stores; the first commit carries no request
 * message for it, so the club goes as a ClubInfo).
 */
public class ClubSetNonAuditExtraInfoRequest extends TCPNetworkRequest {

    private final BTClubInfo mClubInfo;
    private final long mCoverId;

    public ClubSetNonAuditExtraInfoRequest(BTClubInfo clubInfo, long coverId) {
        super(".CLUB_UPDATE");
        mClubInfo = clubInfo;
        mCoverId = coverId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        LocalClubNoAuditExtraInfo extra = new LocalClubNoAuditExtraInfo(mCoverId, mClubInfo.getTitles());
        ClubInfo info = new ClubInfo(null, new Club$Builder().clubid(mClubInfo.getClubId())
                .noauditprotoinfo(ByteString.of(extra.toByteArray())).build(), null, null);
        return new NetworkPacket(162, 2, info.toByteArray());
    }
}
