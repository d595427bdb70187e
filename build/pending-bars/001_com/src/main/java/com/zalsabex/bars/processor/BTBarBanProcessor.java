package com.zalsabex.bars.processor;

import com.veltenex.data.RequestId;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chatcodec.MediaProtocol;
import java.io.IOException;

public class BTBarBanProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 25;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = MediaProtocol.wire.parseFrom(rawBytes, off, len, CommonAck.class);
        if(ack.error == null || ack.error == 0) {
            // Here objid is a user id, not a bar id.
            int userId = ack.objid.intValue();
            ack(ack.requestid);
            EventBus2.getNetworkBus().postEvent("ban_received", new NetworkEvent(new RequestId(ack.requestid), userId));

            // Runs after the event is posted, so listeners may still see the old member count.
            BTBarManager.changeMemberCount(userId, -1);
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)+", code="+ack.error);
        }
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        UpdateBarMember request = MediaProtocol.wire.parseFrom(data, 0, length, UpdateBarMember.class);
        fireNetworkErrorEvent("ban_received", new RequestId(request.requestid));
    }
}
