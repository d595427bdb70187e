package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItemsResponse;
import com.sellevel.dailylife.UserDailyItem;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

/**
 * Answer to an item content request (sub-command 0x05): stores the items, then posts
 * "on_buzz_item_list_arrival" with the request.
 */
public final class BuzzItemsProcessor extends BaseBuzzProcessor {

    @Override
    public void handlePacket(byte[] data, int offset, int length) throws Exception {
        DailyItemsResponse response = MediaProtocol.wire.parseFrom(data, offset, length, DailyItemsResponse.class);
        if (response.items != null) {
            for (UserDailyItem userItems : response.items) {
                if (userItems.daily_item == null) {
                    continue;
                }
                for (DailyItem daily : userItems.daily_item) {
                    BuzzItemStore.store(userItems.user_id, daily);
                }
            }
        }
        EventBus2.getNetworkBus().postEvent("on_buzz_item_list_arrival", new BusEvent(new RequestId(response.request_id)));
    }

    @Override
    public int getCommand() {
        // Sub-command 0x05 inside buzz command 0xa5, as the request.
        return 0x05;
    }
}
