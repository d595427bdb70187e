/*
 * Handles the reply to command 25. On success it posts a "ban_received" event carrying the user id
 * from the ack's objid. It then calls BTBarManager.changeMemberCount for that user with -1. Error
 * replies are only logged.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.util.Log2;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;
import java.io.IOException;

public class BTBarBanProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 25;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(rawBytes, off, len, CommonAck.class);
        if(ack.error == null || ack.error == 0) {
            int userId = ack.objid.intValue();
            EventBus.getInstance().post("ban_received", new NetworkEvent(ack.requestid, userId));

            // Runs after the event is posted, so subscribers handle the event before this count
            // change is made.
            BTBarManager.changeMemberCount(userId, -1);
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)+", code="+ack.error);
        }
    }
}
