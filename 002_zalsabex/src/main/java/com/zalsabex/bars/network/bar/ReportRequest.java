/*
 * Builds a report packet: a ReportInfo with the type, thread id and optional bar, post and comment
 * ids, plus a nested ReportExtraInfo holding the reason, all wrapped in an AddReport that carries
 * the request id. Callers must use the setters before the packet is built, because
 * getNetworkPacket reads the post and comment ids when it runs.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.AddReport;
import com.zalsabex.bars.protocol.cmd.AddReport$Builder;
import com.zalsabex.bars.protocol.cmd.ReportExtraInfo;
import com.zalsabex.bars.protocol.cmd.ReportInfo;
import com.veltenex.util.Log2;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;
import okio.ByteString;

public class ReportRequest extends TCPBarNetworkRequest {
    private long threadId;

    private int barId;
    private int type;

    /**
     * Boxed so that null means not set; both stay null unless a setter is called.
     */
    private Long postId;
    private Long commentId;
    private String reason;
    
    public ReportRequest(int barId, long threadId, int type, String reason, EventHandler handler) {
        super(handler);
        this.threadId = threadId;
        this.barId = barId;
        this.type = type;
        this.reason = reason;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        Log2.info("Report, barId="+barId+", type="+type+", postId="+postId+", commentId="+commentId);
        ReportInfo.Builder builder = new ReportInfo.Builder();
        builder.type(type);
        
        ReportExtraInfo.Builder extraInfoBuilder = new ReportExtraInfo.Builder();
        // With a null reason the extra info is still built and attached, just without content.
        if (this.reason != null) {
            extraInfoBuilder.content(this.reason);
        }
        builder.protoinfo(ByteString.of(extraInfoBuilder.build().toByteArray()));
        
        builder.threadid(this.threadId);
        // A bar id of zero or below leaves the field unset, so barId 0 with no setters called
        // sends only type, extra info and thread id.
        if (barId > 0) {
            builder.barid(barId);
        }
        if (postId != null) {
            builder.postid(postId);
        }
        if (commentId != null) {
            builder.commentid(commentId);
        }
        AddReport$Builder addReportBuilder = new AddReport$Builder().report(builder.build());
        addReportBuilder.requestid(this.getId().getValue());

        return new NetworkPacket(163, 10, addReportBuilder.build().toByteArray());
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    /**
     * Sets the post id as well, so setCommentId(7, 9) sends postid 7 and commentid 9 and replaces
     * any earlier setPostId value.
     */
    public void setCommentId(long postId, long commentId) {
        this.postId = postId;
        this.commentId = commentId;
    }
    
    @Override
    protected String getResponseEvent()
    {
        return "report_received";
    }
}
