/*
 * Handles the reply to command 20. On success it posts an "apply_owner_received" event whose data
 * is the bar id from the ack's objid. An error value other than null or 0 is only logged.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.util.Log2;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;
import java.io.IOException;

public class BTBarApplyOwnerProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 20;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(rawBytes, off, len, CommonAck.class);
        if(ack.error == null || ack.error == 0) {
            // Narrows the Long objid to an int, since bar ids are ints elsewhere in this code.
            int barId = ack.objid.intValue();
            EventBus.getInstance().post("apply_owner_received", new NetworkEvent(ack.requestid, barId));
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)+", code="+ack.error);
        }
    }
}
