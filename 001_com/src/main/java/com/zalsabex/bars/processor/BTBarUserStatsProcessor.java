package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseUserStats;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;

/**
 * Handles a user's bar stats (command 96): the thread, post, comment and like counts and whether
 * the user hid them go out as the UserStats itself under user_stats_received.
 */
public class BTBarUserStatsProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 96;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseUserStats resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseUserStats.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("user_stats_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("user_stats_received", new NetworkEvent(requestId, resp.stats));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectInfo request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfo.class);
        fireNetworkErrorEvent("user_stats_received", new RequestId(request.requestid));
    }
}
