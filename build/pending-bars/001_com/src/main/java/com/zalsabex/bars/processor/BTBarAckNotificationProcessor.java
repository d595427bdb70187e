package com.zalsabex.bars.processor;

import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chatcodec.MediaProtocol;
import java.io.IOException;

/**
 * Handles acks for command 12.
 */
public class BTBarAckNotificationProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 12;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = MediaProtocol.wire.parseFrom(rawBytes, off, len, CommonAck.class);
        // A missing error counts as success, the same as 0.
        if(ack.error == null || ack.error == 0) {
            RequestId requestId = new RequestId(ack.requestid);
            // The notification row is updated before the event is posted, so listeners read the
            // new view status.
            DatabaseManager.getInstance().getBarNotificationDao().updateViewStatus(requestId.getId(), 0);
            ack(ack.requestid);
            EventBus2.getNetworkBus().postEvent("ack_notification_received", new NetworkEvent(requestId));
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)+", code="+ack.error);
        }
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectInfo request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfo.class);
        fireNetworkErrorEvent("ack_notification_received", new RequestId(request.requestid));
    }
}
