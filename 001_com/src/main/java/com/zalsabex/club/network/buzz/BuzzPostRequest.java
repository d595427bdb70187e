package com.zalsabex.club.network.buzz;

import PBData.bee_club_db.Buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.protocol.PostBuzz;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

/**
 * Sends a club buzz post stored on this device (club sub-command 35, this project's choice),
 * under the request id it was queued with, so that the
 * reply (BuzzPostCreateProcessor) finds the stored post again.
 */
public class BuzzPostRequest extends TCPNetworkRequest {

    private final DBClubBuzzPost mPost;
    private final PasswordModel mRequestId;

    public BuzzPostRequest(DBClubBuzzPost post, PasswordModel requestId) {
        super(".CLUB_BUZZ_POST_CREATE");
        mPost = post;
        mRequestId = requestId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        byte[] content = mPost.getContent();
        Buzz buzz = new Buzz(null, mPost.getClubId(), mPost.getUserId(),
                content == null ? null : ByteString.of(content), null, mPost.getTimestamp(), null);
        PostBuzz.Builder builder = new PostBuzz.Builder();
        builder.RequestId(mRequestId.getValue());
        builder.Buzz(buzz);
        return new NetworkPacket(162, 35, builder.build().toByteArray());
    }
}
