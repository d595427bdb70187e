package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.CirclesResponse;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzOperationInfo;

/**
 * Answer to a circle request of BBBuzzNetworkAction (sync, create, rename, remove, add or remove
 * members), under the request's sub-command: the user's circles as they now stand, which are kept
 * in place of the stored ones; "on_operation_success" then tells the circle screens which request
 * was done.
 */
public final class BuzzCirclesProcessor extends BaseBuzzProcessor {

    private final int subCommand;

    public BuzzCirclesProcessor(int subCommand) {
        this.subCommand = subCommand;
    }

    @Override
    public void handlePacket(byte[] data, int offset, int length) throws Exception {
        CirclesResponse response = MediaProtocol.wire.parseFrom(data, offset, length, CirclesResponse.class);
        BBBuzzCircleManager.getInstance().setCircles(response.circles);
        EventBus2.getNetworkBus().postEvent("on_operation_success",
                new BusEvent(new BBBuzzOperationInfo(new RequestId(response.request_id), 0)));
    }

    @Override
    public int getCommand() {
        return subCommand;
    }
}
