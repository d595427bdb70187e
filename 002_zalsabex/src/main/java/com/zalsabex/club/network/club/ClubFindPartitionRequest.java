package com.zalsabex.club.network.club;

import bee.club.cmd.FindClubPartition;
import bee.club.cmd.UserCoordinate;
import bee.club.cmd.UserCoordinate$Builder;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

/**
 * Looks for clubs near a place (sub-command 33): requestNum clubs from the beginNum-th on,
 * optionally only clubs that recruit. BTFindClubPartitionProcessor reads these values back from
 * the request when the reply comes.
 */
public class ClubFindPartitionRequest extends TCPNetworkRequest {

    private final String mKeyword;
    private final UserCoordinate mLocation;
    private final int mBeginNum;
    private final int mRequestNum;
    private final boolean mRecruit;

    public ClubFindPartitionRequest(String keyword, double latitude, double longitude, int beginNum,
                                    int requestNum, boolean recruit) {
        super(".FIND_CLUB_PARTITION");
        mKeyword = keyword;
        mLocation = new UserCoordinate$Builder().latitude(latitude).longitude(longitude).build();
        mBeginNum = beginNum;
        mRequestNum = requestNum;
        mRecruit = recruit;
    }

    public UserCoordinate getLocation() {
        return mLocation;
    }

    public int getBeginNum() {
        return mBeginNum;
    }

    public int getRequestNum() {
        return mRequestNum;
    }

    public boolean isRecruit() {
        return mRecruit;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        FindClubPartition.Builder builder = new FindClubPartition.Builder();
        builder.RequestId(this.getId().getValue());
        builder.Keyword(mKeyword);
        builder.Location(mLocation);
        builder.BeginNum(mBeginNum);
        builder.RequestNum(mRequestNum);
        builder.Recruit(mRecruit);
        return new NetworkPacket(162, 33, builder.build().toByteArray());
    }
}
