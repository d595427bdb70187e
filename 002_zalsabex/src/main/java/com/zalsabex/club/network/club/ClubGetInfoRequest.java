package com.zalsabex.club.network.club;

import bee.club.cmd.RequestClubInfo;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the full info of clubs (sub-command 4); GetClubInfoProcessor handles the reply.
 * underReview asks for the versions still in review.
 */
public class ClubGetInfoRequest extends TCPNetworkRequest {

    private final List<Integer> mClubIds;
    private final boolean mUnderReview;

    public ClubGetInfoRequest(int clubId) {
        this(single(clubId), false);
    }

    public ClubGetInfoRequest(List<Integer> clubIds, boolean underReview) {
        super(".GETCLUBINFO");
        mClubIds = clubIds;
        mUnderReview = underReview;
    }

    private static List<Integer> single(int clubId) {
        List<Integer> ids = new ArrayList<Integer>(1);
        ids.add(clubId);
        return ids;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestClubInfo.Builder builder = new RequestClubInfo.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubIds(mClubIds);
        builder.UnderReview(mUnderReview);
        return new NetworkPacket(162, 4, builder.build().toByteArray());
    }
}
