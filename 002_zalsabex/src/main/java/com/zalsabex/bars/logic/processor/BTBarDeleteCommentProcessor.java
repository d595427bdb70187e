/*
 * Handles the acknowledgement for deleting a comment; any nonzero error is logged and processing
 * stops. Otherwise the context kept under the request id is taken out. If it is an IDsExtraInfo,
 * the comment row is deleted, its id is dropped from the parent post's abstract comment list, and
 * a NetworkEvent carrying the ids is posted under "delete_comment_received". A missing context, or
 * one of another type, still posts that event, but with null data.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.io.IOException;

public class BTBarDeleteCommentProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] payload, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(payload, offset, length, CommonAck.class);
        if (ack.error != null && ack.error != 0) {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                + ", code=" + ack.error,
                new Object[0]);

            return;
        }

        PasswordModel request = new PasswordModel(ack.requestid);
        // The ack carries no post or comment ids; they come only from the context stored for this
        // request.
        Object context = TCPBarNetworkRequest.removeContext(request);
        if (context == null || !(context instanceof TCPBarDBNetworkRequest.IDsExtraInfo)) {
            EventBus.getInstance().post(
                "delete_comment_received",
                new NetworkEvent(request, null)
            );
            return;
        }

        TCPBarDBNetworkRequest.IDsExtraInfo extraInfo = (TCPBarDBNetworkRequest.IDsExtraInfo)context;
        final long postId = extraInfo.getPostId();
        final long commentId = extraInfo.getCommentId();

        // The comment row is deleted whether or not the parent post is stored locally.
        DatabaseManager.getInstance().getBarCommentDao().delete(commentId);

        DBBarPostInfo dbBarPostInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
        if (dbBarPostInfo != null) {
            Long[] abstractComments = dbBarPostInfo.getAbstractComments();
            // A post with no abstract comments is not saved again.
            if (abstractComments != null && abstractComments.length > 0) {
                // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
                // before anything is removed.
                ArrayList<Long> abstractCommentsList = new ArrayList<Long>(Arrays.asList(abstractComments));
                // Long.valueOf makes this a removal by value rather than by index: with [7, 9, 12]
                // and commentId 9 the list becomes [7, 12]. Only the first match goes, and an
                // absent id leaves the list unchanged, though the post is still saved.
                abstractCommentsList.remove(Long.valueOf(commentId));
                dbBarPostInfo.setAbstractComments(abstractCommentsList.toArray(new Long[abstractCommentsList.size()]));

                DatabaseManager.getInstance().getBarPostDao().save(dbBarPostInfo);
            }
        }

        EventBus.getInstance().post(
            "delete_comment_received",
            new NetworkEvent(request, extraInfo)
        );
    }

    public int getCommand() {
        return 68;
    }
}
