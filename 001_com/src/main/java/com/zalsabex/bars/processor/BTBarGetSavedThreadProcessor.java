package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.zalsabex.bars.protocol.cmd.RequestGetSavedThreads;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.List;

/**
 * Handles the list of threads the user saved (command 0x67): stores the threads, keeps each as
 * a bookmark and posts their ids.
 */
public class BTBarGetSavedThreadProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 0x67;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseThreadInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_saved_thread_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        List<Long> ids = storeThreads(resp.threads);
        // Every thread listed is one the user saved, so it is kept as a bookmark.
        for (Long threadId : ids) {
            DatabaseManager.getInstance().getBarBookmarkThreadDao().save(new DBBarBookmarkThread(threadId));
        }
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_saved_thread_received", new NetworkEvent(requestId, ids));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestGetSavedThreads request = MediaProtocol.wire.parseFrom(data, 0, length, RequestGetSavedThreads.class);
        fireNetworkErrorEvent("get_saved_thread_received", new RequestId(request.requestid));
    }
}
