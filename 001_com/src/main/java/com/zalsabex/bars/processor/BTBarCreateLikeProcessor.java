package com.zalsabex.bars.processor;

import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.protocol.cmd.CreateLike;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chatcodec.MediaProtocol;
import java.io.IOException;

public class BTBarCreateLikeProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 80;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = MediaProtocol.wire.parseFrom(rawBytes, off, len, CommonAck.class);
        // Error 2 is handled like success, so the thread is still marked liked.
        if(ack.error == null || ack.error == 0 || ack.error == 2 ) {
            RequestId requestId = new RequestId(ack.requestid);
            Logger.info("Create Like processor Ack success, code=" + ack.error);

            Object object = TCPBarRequest.removeContext(requestId);
            // The like was sent through the general sending queue; its answer ends the resending.
            BTBarGeneralSendingQueue.getInstance().ack(requestId.getId());

            // The request context is expected to be the thread id as a Long. Nothing happens
            // without it.
            if (object != null && object instanceof Long) {
                long threadId = (Long)object;
                DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);

                if (threadInfo != null) {
                    threadInfo.setLiked(DBBarThreadInfo.LIKED);
                    // The count rises only when error is 0 or absent. Error 2 only
                    // sets the liked flag.
                    if (ack.error == null || ack.error == 0) {
                        threadInfo.setLikeCount(threadInfo.getLikeCount() + 1);
                    }
                    DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                    // Posted only when both the context and the stored thread exist.
                    ack(ack.requestid);
                    EventBus2.getNetworkBus().postEvent("create_like", new NetworkEvent(requestId, threadInfo.getThreadId()));
                }
            }
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
        }
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        CreateLike request = MediaProtocol.wire.parseFrom(data, 0, length, CreateLike.class);
        fireNetworkErrorEvent("create_like", new RequestId(request.requestid));
    }
}
