package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.SetBuzzSticky;
import com.veltenex.network.NetworkPacket;

/**
 * Pins (sticky) or unpins a club buzz post (club sub-command 32, this project's choice);
 * BuzzStickyUpdateProcessor handles the reply.
 */
public class BuzzUpdateStickyRequest extends TCPNetworkRequest {

    private final int mClubId;
    private final long mBuzzId;
    private final boolean mSticky;

    public BuzzUpdateStickyRequest(int clubId, long buzzId, boolean sticky) {
        super(".CLUB_BUZZ_STICKY_UPDATE");
        mClubId = clubId;
        mBuzzId = buzzId;
        mSticky = sticky;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetBuzzSticky.Builder builder = new SetBuzzSticky.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubId(mClubId);
        builder.BuzzId(mBuzzId);
        builder.Sticky(mSticky);
        return new NetworkPacket(162, 32, builder.build().toByteArray());
    }
}
