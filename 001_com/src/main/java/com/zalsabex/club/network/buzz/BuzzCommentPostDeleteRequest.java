package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.DeleteBuzz;
import com.veltenex.network.NetworkPacket;

/**
 * Deletes a comment on a club buzz post, named by its stored id ("clubId_commentId") (club
 * sub-command 43, this project's choice);
 * BuzzCommentDeleteProcessor handles the reply.
 */
public class BuzzCommentPostDeleteRequest extends TCPNetworkRequest {

    private final String mCommentId;

    public BuzzCommentPostDeleteRequest(String commentId) {
        super(".CLUB_BUZZ_COMMENT_DELETE");
        mCommentId = commentId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        int at = mCommentId.indexOf('_');
        DeleteBuzz.Builder builder = new DeleteBuzz.Builder();
        builder.RequestId(this.getId().getValue());
        builder.ClubId(Integer.valueOf(mCommentId.substring(0, at)));
        builder.CommentId(Long.valueOf(mCommentId.substring(at + 1)));
        return new NetworkPacket(162, 43, builder.build().toByteArray());
    }
}
