package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestBuzz;
import com.veltenex.network.NetworkPacket;

import java.util.List;

/**
 * Asks for the club buzz posts of the given ids, those the nearby list names (club sub-command
 * 48); BuzzClubItemsProcessor handles the reply.
 */
public class GetNearbyClubBuzzRequest extends TCPNetworkRequest {

    private final List<Long> mBuzzIds;

    public GetNearbyClubBuzzRequest(List<Long> buzzIds) {
        mBuzzIds = buzzIds;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestBuzz.Builder builder = new RequestBuzz.Builder();
        builder.RequestId(this.getId().getValue());
        builder.BuzzIds(mBuzzIds);
        return new NetworkPacket(162, 48, builder.build().toByteArray());
    }
}
