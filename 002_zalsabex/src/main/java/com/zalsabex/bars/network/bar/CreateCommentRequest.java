package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.CreateComment$Builder;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

/**
 * Writes a comment on a post, as a reply to a user and comment when those are given (command 64);
 * the answer comes back as create_comment.
 */
public class CreateCommentRequest extends TCPBarNetworkRequest {

    /**
     * The context kept with the request: the ids of the post commented on and the comment's extra
     * info as sent, so the ack can store the comment under its new server id.
     */
    public static class CreateCommentExtraInfo {
        public IDsExtraInfo mIds;
        public byte[] mCommentProtoInfo;
    }

    private int mBarId;
    private long mThreadId;
    private long mPostId;
    private String mContent;
    private int mReplyUserId;
    private long mReplyCommentId;

    public CreateCommentRequest(int barId, long threadId, long postId, String content, int replyUserId, long replyCommentId) {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        mContent = content;
        mReplyUserId = replyUserId;
        mReplyCommentId = replyCommentId;
    }

    @Override
    protected String getResponseEvent() {
        return "create_comment";
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        CreateComment$Builder builder = new CreateComment$Builder();
        builder.postid(mPostId)
                .threadid(mThreadId)
                .requestid(getId().getValue());

        CommentExtraInfo.Builder extraInfoBuilder = new CommentExtraInfo.Builder().content(mContent);
        // Reply ids are sent only when positive; -1 or 0 means no reply target.
        if (mReplyUserId > 0) {
            builder.replyuserid(mReplyUserId);
            extraInfoBuilder.replyUserId(mReplyUserId);
        }
        if (mReplyCommentId > 0) {
            builder.replycommentid(mReplyCommentId);
            extraInfoBuilder.replyCommentId(mReplyCommentId);
        }
        byte[] protoInfo = extraInfoBuilder.build().toByteArray();
        builder.protoinfo(ByteString.of(protoInfo));

        CreateCommentExtraInfo extra = new CreateCommentExtraInfo();
        // The bar id is kept only in the context, never sent.
        extra.mIds = new IDsExtraInfo(mBarId, mThreadId, mPostId);
        extra.mCommentProtoInfo = protoInfo;
        putContext(mRequestId, extra);
        return new NetworkPacket(163, 64, builder.build().toByteArray());
    }
}
