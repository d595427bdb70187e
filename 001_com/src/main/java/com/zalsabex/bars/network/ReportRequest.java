/*
 * Builds an AddReport message that wraps one ReportInfo for a thread, optionally narrowed to a
 * post or to a comment within a post. An optional text reason is packed as a serialized
 * ReportExtraInfo.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalsabex.bars.protocol.cmd.AddReport;
import com.zalsabex.bars.protocol.cmd.AddReport$Builder;
import com.zalsabex.bars.protocol.cmd.ReportExtraInfo;
import com.zalsabex.bars.protocol.cmd.ReportInfo;
import com.squareup.wire.Message;

import okio.ByteString;

public class ReportRequest extends TCPBarRequest {
    private long    threadId;
    private int     barId;
    /**
     * Boxed so that null means not set; postId and commentId are sent only when non-null.
     */
    private Long    postId;
    private int     type;
    private String  reason;
    private Long    commentId;

    public ReportRequest(int barId, long threadId, int type, @Nullable String reason) {
        this.threadId = threadId;
        this.barId = barId;
        this.type = type;
        this.reason = reason;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        ReportInfo.Builder reportInfoBuilder = new ReportInfo.Builder();
        reportInfoBuilder.type(type);
        ReportExtraInfo.Builder builder = new ReportExtraInfo.Builder();
        // A null reason still yields an empty ReportExtraInfo, so protoinfo is always set.
        if (reason != null) {
            builder.content(reason);
        }

        reportInfoBuilder.protoinfo(ByteString.of(builder.build().toByteArray()));
        reportInfoBuilder.threadid(threadId);
        // A bar id of 0 or less is left out, while the thread id is always sent.
        if (barId > 0) {
            reportInfoBuilder.barid(barId);
        }

        if (postId != null) {
            reportInfoBuilder.postid(postId);
        }

        if (commentId != null) {
            reportInfoBuilder.commentid(commentId);
        }

        AddReport$Builder addReportBuilder = new AddReport$Builder().report(reportInfoBuilder.build());
        addReportBuilder.requestid(getId().getProtocolId());
        return addReportBuilder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 10;
    }

    @Override
    protected int getResponseCommand() {
        return 10;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    /**
     * Sets both ids together, so a comment report always carries its post id too.
     */
    public void setCommentId(long postId, long commentId) {
        this.postId = postId;
        this.commentId = commentId;
    }
}
