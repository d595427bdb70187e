package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;

/**
 * Handles the answer to an application to create a bar (command 9): posts the new bar's id, or the
 * server's error, under apply_create_bar_received.
 */
public class BTBarApplyCreateBarProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 9;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        CommonAck ack = MediaProtocol.wire.parseFrom(data, offset, length, CommonAck.class);
        RequestId requestId = new RequestId(ack.requestid);
        if (ack.error != null && ack.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            EventBus2.getNetworkBus().postEvent("apply_create_bar_received", new NetworkEvent(requestId, ack.error, null));
            return;
        }
        // objid carries the id of the bar applied for, when the server gives one.
        Integer barId = ack.objid == null ? null : ack.objid.intValue();
        ack(ack.requestid);
        EventBus2.getNetworkBus().postEvent("apply_create_bar_received", new NetworkEvent(requestId, barId));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        CreateBar request = MediaProtocol.wire.parseFrom(data, 0, length, CreateBar.class);
        fireNetworkErrorEvent("apply_create_bar_received", new RequestId(request.requestid));
    }
}
