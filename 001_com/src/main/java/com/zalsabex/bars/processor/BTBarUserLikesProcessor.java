package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.List;

/**
 * Handles a page of the threads a user liked (command 100): stores the threads and posts their
 * ids with the next cursor start (null without a cursor).
 */
public class BTBarUserLikesProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 100;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseThreadInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("user_likes_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        List<Long> ids = storeThreads(resp.threads);
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("user_likes_received", new NetworkEvent(requestId, new Pair<List<Long>, Integer>(ids, resp.cursor == null ? null : resp.cursor.start)));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("user_likes_received", new RequestId(request.requestid));
    }
}
