package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestBuzzList;
import com.veltenex.network.NetworkPacket;

/**
 * Asks for a page of a club's buzz posts, newest first: the newest count of them, or those below a
 * post already loaded (club sub-command 38, this project's choice);
 * BuzzPostGetListProcessor handles the reply.
 */
public class BuzzGetListRequest extends TCPNetworkRequest {

    private final int mClubId;
    private final Long mLastBuzzId;
    private final int mCount;

    public BuzzGetListRequest(int clubId, int count) {
        this(clubId, null, count);
    }

    public BuzzGetListRequest(int clubId, long lastBuzzId, int count) {
        this(clubId, Long.valueOf(lastBuzzId), count);
    }

    private BuzzGetListRequest(int clubId, Long lastBuzzId, int count) {
        super(".CLUB_BUZZ_POST_LIST");
        mClubId = clubId;
        mLastBuzzId = lastBuzzId;
        mCount = count;
    }

    public int getClubId() {
        return mClubId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestBuzzList.Builder builder = new RequestBuzzList.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubId(mClubId);
        builder.StartBuzzId(mLastBuzzId);
        builder.Count(mCount);
        return new NetworkPacket(162, 38, builder.build().toByteArray());
    }
}
