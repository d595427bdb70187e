/*
 * Handles the reply to a kick request: on success it posts a kick event carrying the bar id and
 * then lowers that bar's member count by one, while any error is logged and dropped without an
 * event.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Log2;
import com.veltenex.proto.ProtoCodec;
import java.io.IOException;

/**
 * Handle Kick result
 */
public class BTBarKickProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        CommonAck ack = ProtoCodec.wire.parseFrom(data, offset, size, CommonAck.class);
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            return;
        }

        // The bar id is read from the ack's object id rather than from a saved request context, so
        // no context lookup is needed here.
        int barId = ack.objid.intValue();

        EventBus.getInstance().post("kick_received", new NetworkEvent(ack.requestid, Integer.valueOf(barId)));

        BTBarManager.changeMemberCount(barId, -1);
    }

    public int getCommand() {
        return 24;
    }
}
