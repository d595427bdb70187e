package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkPacket;

/**
 * Tells the server the notifications of the answer with this request id arrived (command 12).
 */
public class AckNotificationRequest extends TCPBarNetworkRequest {

    public AckNotificationRequest(PasswordModel id, EventHandler handler) {
        super(id, handler);
    }

    @Override
    protected String getResponseEvent() {
        return "ack_notification_received";
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        // Sends the id given to the constructor, the one of the notifications answered.
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.requestid(getId().getValue());
        return new NetworkPacket(163, 12, builder.build().toByteArray());
    }
}
