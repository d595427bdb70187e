package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.DeleteBuzz;
import com.veltenex.data.RequestId;
import com.veltenex.network.NetworkPacket;

/**
 * Deletes a club buzz post, named by its stored id ("clubId_buzzId") (club sub-command 36, this
 * project's choice), under the request id given;
 * BuzzPostDeleteProcessor handles the reply.
 */
public class BuzzPostDeleteRequest extends TCPNetworkRequest {

    private final String mPostId;
    private final RequestId mRequestId;

    public BuzzPostDeleteRequest(String postId, RequestId requestId) {
        super(".CLUB_BUZZ_POST_DELETE");
        mPostId = postId;
        mRequestId = requestId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        int at = mPostId.indexOf('_');
        DeleteBuzz.Builder builder = new DeleteBuzz.Builder();
        builder.RequestId(mRequestId.getProtocolId());
        builder.ClubId(Integer.valueOf(mPostId.substring(0, at)));
        builder.BuzzId(Long.valueOf(mPostId.substring(at + 1)));
        return new NetworkPacket(162, 36, builder.build().toByteArray());
    }
}
