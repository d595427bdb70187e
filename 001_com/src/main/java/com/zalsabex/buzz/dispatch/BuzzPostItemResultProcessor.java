package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItemsResponse;
import com.sellevel.dailylife.UserDailyItem;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;

/**
 * Answer to a posted item (sub-command 0x0f): the item under the id the server gave it. It is
 * stored under that id in place of the item kept under its temporary id while sending, and
 * "on_post_item_success" tells the lists which temporary id became which item.
 */
public final class BuzzPostItemResultProcessor extends BaseBuzzProcessor {

    @Override
    public void handlePacket(byte[] data, int offset, int length) throws Exception {
        DailyItemsResponse response = MediaProtocol.wire.parseFrom(data, offset, length, DailyItemsResponse.class);
        BBBuzzItemInfo sent = BBBuzzSendingQueue.getInstance().takeSent(new RequestId(response.request_id));
        if (sent == null || response.items == null || response.items.isEmpty()) {
            return;
        }
        UserDailyItem userItems = response.items.get(0);
        if (userItems.daily_item == null || userItems.daily_item.isEmpty()) {
            return;
        }
        DailyItem daily = userItems.daily_item.get(0);
        BuzzItemStore.store(userItems.user_id, daily);
        BBBuzzItemManager.getInstance().deleteItem(sent.getItemId());

        BBBuzzItemCommentResultMapping mapping = new BBBuzzItemCommentResultMapping();
        mapping.requestId = sent.getItemId();
        mapping.itemId = daily.item_id;
        EventBus2.getNetworkBus().postEvent("on_post_item_success", new BusEvent(mapping));
    }

    @Override
    public int getCommand() {
        // Sub-command 0x0f inside buzz command 0xa5, as the request.
        return 0x0f;
    }
}
