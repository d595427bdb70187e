package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.GetNotificationRequest;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.EventBus2;

/**
 * The server's push that new bar notifications wait (command 13, between getting them, 11, and
 * acking them, 12). It fetches them with a notification request unless one is already in flight,
 * and posts new_notification_received.
 */
public class BTBarNewNotificationProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 13;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        if (!GetNotificationRequest.inRequest) {
            GetNotificationRequest.inRequest = true;
            new GetNotificationRequest().start();
        }
        EventBus2.getNetworkBus().postEvent("new_notification_received", new NetworkEvent(new RequestId()));
    }
}
