/*
 * Handles the reply to command 12 by parsing a CommonAck. When the ack has no error or error 0, it
 * resets the matching notification's view status. It then posts an "ack_notification_received"
 * event carrying the request id. Other error codes are only logged.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;
import java.io.IOException;

public class BTBarAckNotificationProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 12;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(rawBytes, off, len, CommonAck.class);
        if(ack.error == null || ack.error == 0) {
            PasswordModel requestId = new PasswordModel(ack.requestid);
            // The notification is found by the id inside the request id, so the request and the
            // notification have to share that id.
            DatabaseManager.getInstance().getBarNotificationDao().updateViewStatus(requestId.getId(), 0);
            EventBus.getInstance().post("ack_notification_received", new NetworkEvent(requestId));
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)+", code="+ack.error);
        }
    }
}
