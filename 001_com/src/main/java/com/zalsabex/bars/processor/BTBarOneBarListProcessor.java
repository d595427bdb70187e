package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.RequestOneBarList;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;

/**
 * Handles the bars one user joined (command 0x1A): the user's memberships (bar id and level each)
 * go out as the reply's member list under one_bar_list_received.
 */
public class BTBarOneBarListProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 0x1A;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseMemberInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseMemberInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("one_bar_list_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("one_bar_list_received", new NetworkEvent(requestId, resp.members));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestOneBarList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestOneBarList.class);
        fireNetworkErrorEvent("one_bar_list_received", new RequestId(request.requestid));
    }
}
