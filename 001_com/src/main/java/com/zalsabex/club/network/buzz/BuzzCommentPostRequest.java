package com.zalsabex.club.network.buzz;

import PBData.bee_club_db.BuzzComment;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.PostBuzzComment;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

/**
 * Comments on a club buzz post, as a reply to a user when replyUserId is not 0, or rates it
 * (comment type 1 unhappy, 2 smile, 3 heart; a text comment is type 0) (club sub-command 42, this
 * project's choice); BuzzCommentCreateProcessor
 * handles the reply.
 */
public class BuzzCommentPostRequest extends TCPNetworkRequest {

    private final long mBuzzId;
    private final int mClubId;
    private final String mText;
    private final int mCommentType;
    private final int mReplyUserId;

    public BuzzCommentPostRequest(long buzzId, int clubId, String text, int replyUserId) {
        this(buzzId, clubId, text, 0, replyUserId);
    }

    public BuzzCommentPostRequest(long buzzId, int clubId, int commentType) {
        this(buzzId, clubId, null, commentType, 0);
    }

    private BuzzCommentPostRequest(long buzzId, int clubId, String text, int commentType, int replyUserId) {
        super(".CLUB_BUZZ_COMMENT_CREATE");
        mBuzzId = buzzId;
        mClubId = clubId;
        mText = text;
        mCommentType = commentType;
        mReplyUserId = replyUserId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        BuzzComment comment = new BuzzComment(null, mBuzzId, mClubId, null,
                mText == null ? null : ByteString.encodeUtf8(mText), null, null, mCommentType,
                mReplyUserId == 0 ? null : Integer.valueOf(mReplyUserId));
        PostBuzzComment.Builder builder = new PostBuzzComment.Builder();
        builder.RequestId(this.getId().getValue());
        builder.Comment(comment);
        return new NetworkPacket(162, 42, builder.build().toByteArray());
    }
}
