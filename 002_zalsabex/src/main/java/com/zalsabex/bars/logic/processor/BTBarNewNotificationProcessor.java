package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.bar.GetNotificationRequest;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;

/**
 * The server's push that new bar notifications wait (command 13). It fetches them with a
 * notification request (which sends nothing while another is in flight; the answer clears that
 * flag) and posts new_notification_received.
 */
public class BTBarNewNotificationProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 13;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        new GetNotificationRequest(new NewNotificationEventHandler(this)).start();
        EventBus.getInstance().post("new_notification_received", new NetworkEvent(new PasswordModel()));
    }
}
