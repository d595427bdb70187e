/*
 * Sends a CreateComment message for a post in a thread, under command 64; the text and any reply
 * targets are packed into a serialized CommentExtraInfo in protoinfo. getMessage also fills
 * mCreateCommentExtraInfo with the bar, thread and post ids plus the same serialized bytes.
 * preStartRequest stores whatever that field holds at that moment as context, so the stored value
 * depends on getMessage having already run.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.zalsabex.bars.protocol.cmd.CreateComment$Builder;
import com.squareup.wire.Message;

import okio.ByteString;

public class CreateCommentRequest extends TCPBarRequest {
    /**
     * Any reply user id at or below zero, this value included, is left out of both the message and
     * the extra info by the positive check in getMessage.
     */
    public static final int INVALID_USER_ID = -1;

    /**
     * Pairs the ids of the commented post with the serialized comment extra info; an instance of
     * it is the context object registered for this request.
     */
    public static class CreateCommentExtraInfo {
        public ObjectId mIds;
        public byte[] mCommentProtoInfo;
    }

    /**
     * The bar id is not sent in the message; it only ends up in the context ObjectId.
     */
    private int mBarId;
    private long mPostId;
    private long mThreadId;
    private String mContent;
    private int mReplyUserId;
    private long mReplyCommentId;
    private CreateCommentExtraInfo mCreateCommentExtraInfo;

    public CreateCommentRequest(int barId, long threadId, long postId, String content, int replyUserId, long replyCommentId) {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        mContent = content;
        mReplyUserId = replyUserId;
        mReplyCommentId = replyCommentId;
    }

    /**
     * Stores the current mCreateCommentExtraInfo under mRequestId; the field stays null until
     * getMessage has built it.
     */
    @Override
    protected void preStartRequest() {
        putContext(mRequestId, mCreateCommentExtraInfo);
    }

    @NonNull
    @Override
    protected Message getMessage() {
        CreateComment$Builder builder = new CreateComment$Builder();
        builder.postid(mPostId)
                .threadid(mThreadId)
                .requestid(getId().getProtocolId());

        CommentExtraInfo.Builder extraInfoBuilder = new CommentExtraInfo.Builder()
                .content(mContent);

        // Reply targets are set only when positive, and then in both the plain message and the
        // extra info. A replyUserId of 0 or -1 leaves both unset, while 15 sets replyuserid and
        // replyUserId to 15.
        if (mReplyUserId > 0) {
            builder.replyuserid(mReplyUserId);
            extraInfoBuilder.replyUserId(mReplyUserId);
        }

        if (mReplyCommentId > 0) {
            builder.replycommentid(mReplyCommentId);
            extraInfoBuilder.replyCommentId(mReplyCommentId);
        }

        builder.protoinfo(ByteString.of(extraInfoBuilder.build().toByteArray()));

        mCreateCommentExtraInfo = new CreateCommentExtraInfo();
        mCreateCommentExtraInfo.mIds = new ObjectId(mBarId, mThreadId, mPostId);
        // Builds the extra info a second time from the same builder, so these bytes match the ones
        // already placed in protoinfo.
        mCreateCommentExtraInfo.mCommentProtoInfo = extraInfoBuilder.build().toByteArray();

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 64;
    }

    @Override
    protected int getResponseCommand() {
        return 64;
    }
}
