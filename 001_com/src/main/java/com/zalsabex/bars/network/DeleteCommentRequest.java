/*
 * Sends a DelObj message that deletes one comment under a post, with an optional reason, under
 * command 68. The context for the request id is an ObjectId with -1 as the bar, since no bar id is
 * taken, followed by the thread, post and comment ids.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.zalsabex.bars.protocol.cmd.DelObj$Builder;
import com.squareup.wire.Message;

import okio.ByteString;

public class DeleteCommentRequest extends TCPBarRequest {
    private long mThreadId;
    private long mPostId;
    private long mCommentId;
    private String reason;

    public DeleteCommentRequest(long threadId, long postId, long commentId, @Nullable String reason) {
        mThreadId = threadId;
        mPostId = postId;
        mCommentId = commentId;
        this.reason = reason;
    }

    /**
     * Constructor without a reason; the null it passes means getMessage attaches no protoinfo.
     */
    public DeleteCommentRequest(long threadId, long postId, long commentId) {
        this(threadId, postId, commentId, null);
    }

    @Override
    protected void preStartRequest() {
        super.preStartRequest();
        // Four-argument ObjectId form: bar -1, then the thread, post and comment ids, so the
        // context identifies the comment down to its thread.
        putContext(getId(), new ObjectId(-1, mThreadId, mPostId, mCommentId));
    }

    @NonNull
    @Override
    protected Message getMessage() {
        DelObj$Builder builder = new DelObj$Builder();

        // superiorid holds the parent post id and objtid the comment id; the thread id is not sent
        // and appears only in the context.
        builder.superiorid(mPostId);
        builder.objtid(mCommentId);
        builder.requestid(getId().getProtocolId());
        // Only a non-null reason is serialized into DelExtraInfo; an empty string is still
        // attached.
        if (reason != null) {
            builder.protoinfo(ByteString.of(new DelExtraInfo.Builder().reason(reason).build().toByteArray()));
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 68;
    }

    @Override
    protected int getResponseCommand() {
        return 68;
    }
}
