/*
 * Handles the acknowledgement for deleting a thread. After an ack with no error code, the
 * IDsExtraInfo context supplies the bar and thread ids. A GetBarInfoRequest is started for the
 * bar, the thread row goes through logicDelete, and a ThreadEvent with both ids is posted under
 * "delete_thread_received". An error code or a missing context stops processing without an event.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;
import java.io.IOException;

public class BTBarDeleteThreadProcessor extends AbstractTCPProcessor {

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
        // The bar and thread ids are not in the ack; they come only from the context stored for
        // this request.
        Object context = TCPBarNetworkRequest.removeContext(request);
        if (context == null || !(context instanceof TCPBarDBNetworkRequest.IDsExtraInfo)) {
            return;
        }

        TCPBarDBNetworkRequest.IDsExtraInfo extraInfo = (TCPBarDBNetworkRequest.IDsExtraInfo)context;
        int barId = extraInfo.getBarId();
        long threadId = extraInfo.getThreadId();

        // The bar info request is started before the local thread row is deleted and the event is
        // posted.
        new GetBarInfoRequest(barId).start();

        DatabaseManager.getInstance().getBarThreadDao().logicDelete(threadId);
        EventBus.getInstance().post(
            "delete_thread_received",
            new ThreadEvent(request, Integer.valueOf(barId), Long.valueOf(threadId))
        );
    }

    public int getCommand() {
        return 33;
    }
}
