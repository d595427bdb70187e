package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.List;

/**
 * Handles comments fetched from several posts at once (command 0x45): stores them over their
 * cached rows and posts their ids.
 */
public class BTBarGetCommentFromMultiplePostsProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 0x45;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseCommentInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseCommentInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_comment_from_multiple_posts_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        List<Long> ids = storeComments(resp.comments);
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_comment_from_multiple_posts_received", new NetworkEvent(requestId, ids));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectInfoEx request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfoEx.class);
        fireNetworkErrorEvent("get_comment_from_multiple_posts_received", new RequestId(request.requestid));
    }
}
