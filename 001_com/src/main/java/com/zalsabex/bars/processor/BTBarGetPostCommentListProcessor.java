package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles a page of a post's comment list (command 0x42): the comment ids in server order go out
 * with the reply's cursor as a Pair of CursorInfo and List of ids under get_comment_list_received.
 * The comments screen then fetches the details of those it lacks.
 */
public class BTBarGetPostCommentListProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 0x42;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseCommentInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseCommentInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_comment_list_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        List<Long> ids = new ArrayList<Long>();
        if (resp.comments != null) {
            for (CommentInfo comment : resp.comments) {
                ids.add(comment.commentid);
            }
        }
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_comment_list_received",
                new NetworkEvent(requestId, new Pair<CursorInfo, List<Long>>(resp.cursor, ids)));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("get_comment_list_received", new RequestId(request.requestid));
    }
}
