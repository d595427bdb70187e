package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.List;

/**
 * Handles posts fetched from several threads at once (command 0x36): stores them over their
 * cached rows and posts their ids.
 */
public class BTBarGetPostFromMultipleThreadsProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 0x36;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponsePostInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponsePostInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_post_from_multiple_threads_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        List<Long> ids = storePosts(resp.posts);
        // The request kept the asked ids as context; the stored posts answer it.
        TCPBarRequest.removeContext(requestId);
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_post_from_multiple_threads_received", new NetworkEvent(requestId, ids));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectInfoEx request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfoEx.class);
        fireNetworkErrorEvent("get_post_from_multiple_threads_received", new RequestId(request.requestid));
    }
}
