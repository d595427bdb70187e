package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.ResponsePublicAccountItem;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to the public accounts' item request (sub-command 0x0d): keeps the version as
 * "PUBLIC_ACCOUNT_BUZZ_TMP_VERSION" (the feed stores it once the page is shown), asks for the
 * content of the items, and posts "on_buzz_item_list_arrival" with the request.
 */
public final class BuzzPublicAccountItemsProcessor extends BaseBuzzProcessor {

    @Override
    public void handlePacket(byte[] data, int offset, int length) throws Exception {
        ResponsePublicAccountItem response = MediaProtocol.wire.parseFrom(data, offset, length, ResponsePublicAccountItem.class);
        RequestId requestId = new RequestId(response.request_id);
        if (response.version != null) {
            DailyLifeManager.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION", response.version);
        }
        List<Long> ids = new ArrayList<Long>();
        if (response.items != null) {
            for (com.sellevel.dailylife.PublicAccountItem item : response.items) {
                ids.add(item.item_id);
            }
        }
        if (!ids.isEmpty()) {
            BBBuzzNetworkAction.getInstance().requestItemContentList(new RequestId(), ids);
        }
        EventBus2.getNetworkBus().postEvent("on_buzz_item_list_arrival", new BusEvent(requestId));
    }

    @Override
    public int getCommand() {
        // Sub-command 0x0d inside buzz command 0xa5, as the request.
        return 0x0d;
    }
}
