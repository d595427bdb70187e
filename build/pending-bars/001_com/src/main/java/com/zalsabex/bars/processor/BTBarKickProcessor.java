package com.zalsabex.bars.processor;

import com.veltenex.data.RequestId;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.log.Logger;
import com.veltenex.chatcodec.MediaProtocol;
import java.io.IOException;

/**
 * Handle Kick result
 */
public class BTBarKickProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        CommonAck ack = MediaProtocol.wire.parseFrom(data, offset, size, CommonAck.class);
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            return;
        }

        // On success objid carries the bar id and must be present, since intValue unboxes it.
        int barId = ack.objid.intValue();

        ack(ack.requestid);
        EventBus2.getNetworkBus().postEvent("kick_received", new NetworkEvent(new RequestId(ack.requestid), Integer.valueOf(barId)));

        // The count is lowered by one only after the event has been posted.
        BTBarManager.changeMemberCount(barId, -1);
    }

    @Override
    public int getCommand() {
        return 24;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        UpdateBarMember request = MediaProtocol.wire.parseFrom(data, 0, length, UpdateBarMember.class);
        fireNetworkErrorEvent("kick_received", new RequestId(request.requestid));
    }
}
