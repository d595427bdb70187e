package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.BuzzLocationInfo;
import com.sellevel.dailylife.BuzzNeighboursResponse;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.events.IdListEvent;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to a nearby buzz request (sub-command 0x11, BuzzNeighboursRequest): keeps the page of
 * nearby item ids in DailyLifeManager, then, as NearbyBuzzController.loadMore does for a batch,
 * posts "NEIGHOURS_BUZZ_LIST" with the ids of the current batch whose content is not stored yet,
 * or "NEIGHOURS_BUZZ_ITEMS" with the request when all of it is.
 */
public final class BuzzNeighboursProcessor extends BaseBuzzProcessor {

    @Override
    public void handlePacket(byte[] data, int offset, int length) throws Exception {
        BuzzNeighboursResponse response = MediaProtocol.wire.parseFrom(data, offset, length, BuzzNeighboursResponse.class);
        ArrayList<Long> ids = new ArrayList<Long>();
        if (response.neighbours_buzz_infos != null) {
            for (BuzzLocationInfo info : response.neighbours_buzz_infos) {
                if (info.neighbours_buzz_id != null) {
                    ids.add(info.neighbours_buzz_id);
                }
            }
        }
        DailyLifeManager.getInstance().setNearbyBuzz(ids);
        List<Long> missing = new ArrayList<Long>();
        for (Long id : NearbyBuzzList.getInstance().getCurrentBatch()) {
            BBBuzzItemInfo info = BBBuzzItemManager.getInstance().getItem(id);
            if (info == null || !info.isComplete()) {
                missing.add(id);
            }
        }
        if (missing.size() > 0) {
            EventBus2.getNetworkBus().postEvent("NEIGHOURS_BUZZ_LIST", new IdListEvent(missing));
        } else {
            EventBus2.getNetworkBus().postEvent("NEIGHOURS_BUZZ_ITEMS", new BusEvent(new RequestId(response.request_id)));
        }
    }

    @Override
    public int getCommand() {
        // Sub-command 0x11 inside buzz command 0xa5, as the request.
        return 0x11;
    }
}
