package com.zalsabex.bars.processor;

import com.zalsabex.bars.protocol.cmd.DelObj;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.data.RequestId;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import java.io.IOException;

/**
 * Handles the ack for a delete-thread request (command 33).
 */
public class BTBarDeleteThreadProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] payload, int offset, int length) throws IOException {
        CommonAck ack = MediaProtocol.wire.parseFrom(payload, offset, length, CommonAck.class);
        if (ack.error != null && ack.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                + ", code=" + ack.error,
                new Object[0]);

            return;
        }

        RequestId request = new RequestId(ack.requestid);
        Object context = TCPBarRequest.removeContext(request);
        // The admin delete screen's request keeps its ids as IDsExtraInfo.
        if (context instanceof TCPBarDBNetworkRequest.IDsExtraInfo) {
            TCPBarDBNetworkRequest.IDsExtraInfo ids = (TCPBarDBNetworkRequest.IDsExtraInfo) context;
            context = new ObjectId(ids.getBarId(), ids.getThreadId(), ids.getPostId());
        }
        // Without the IDs extra info this returns silently. No bar refresh or local delete
        // happens.
        if (context == null || !(context instanceof ObjectId)) {
            return;
        }

        ObjectId extraInfo = (ObjectId)context;
        int barId = extraInfo.getBarId();
        long threadId = extraInfo.getThreadId();

        // The bar's info is requested again before the thread is removed locally.
        new GetBarInfoRequest(barId).start();

        DatabaseManager.getInstance().getBarThreadDao().logicDelete(threadId);
        ack(ack.requestid);
        EventBus2.getNetworkBus().postEvent(
            "delete_thread_received",
            new ThreadEvent(request, Integer.valueOf(barId), Long.valueOf(threadId))
        );
        // The thread screen (BTBarPostsView) reads an IDEvent under the same name.
        EventBus2.getNetworkBus().postEvent("delete_thread_received", new IDEvent(barId, threadId, -1));
    }

    @Override
    public int getCommand() {
        return 33;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        DelObj request = MediaProtocol.wire.parseFrom(data, 0, length, DelObj.class);
        fireNetworkErrorEvent("delete_thread_received", new RequestId(request.requestid));
    }
}
