package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.IDListResponse;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to a timeline id request (sub-command 0x04): drops the items the server deleted, posts
 * the page of ids on "on_buzz_id_list_arrival", then asks for the content of the ids not stored
 * yet under the same request, or, when all are stored, posts "on_buzz_item_list_arrival" for it.
 */
public final class BuzzIdListProcessor extends BaseBuzzProcessor {

    @Override
    public void handlePacket(byte[] data, int offset, int length) throws Exception {
        IDListResponse response = MediaProtocol.wire.parseFrom(data, offset, length, IDListResponse.class);
        RequestId requestId = new RequestId(response.request_id);
        if (response.deleted_ids != null) {
            for (Long deleted : response.deleted_ids) {
                BBBuzzItemManager.getInstance().deleteItem(deleted);
            }
        }
        List<Long> ids = response.ids != null ? new ArrayList<Long>(response.ids) : new ArrayList<Long>();
        EventBus2.getNetworkBus().postEvent("on_buzz_id_list_arrival",
                new BusEvent(new BBBuzzRequestBuddyBuzzSuccessInfo(requestId, ids, response.cursor_info, ids.size())));

        List<Long> missing = new ArrayList<Long>();
        for (Long id : ids) {
            BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getItem(id);
            if (itemInfo == null || itemInfo.getTimeStamp() == 0 || itemInfo.getUserId() == 0) {
                missing.add(id);
            }
        }
        if (missing.isEmpty() || !BBBuzzNetworkAction.getInstance().requestItemContentList(requestId, missing)) {
            EventBus2.getNetworkBus().postEvent("on_buzz_item_list_arrival", new BusEvent(requestId));
        }
    }

    @Override
    public int getCommand() {
        // Sub-command 0x04 inside buzz command 0xa5, as the request.
        return 0x04;
    }
}
