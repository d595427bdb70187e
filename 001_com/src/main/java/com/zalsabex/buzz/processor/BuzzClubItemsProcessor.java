/*
 * Handles buzz sub-command 48, which carries club buzz items. It parses the response, keys it by
 * request id and stores the items. It then requests info for clubs missing from the local database
 * and posts bus events. A missing or empty list posts on_buzz_item_list_arrival for the request
 * and stops early.
 */
package com.zalsabex.buzz.processor;

import PBData.bee_club_db.Buzz;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.protocol.ResponseBuzz;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

import java.util.ArrayList;

public final class BuzzClubItemsProcessor extends AbstractBuzzProcessor
{

    public BuzzClubItemsProcessor()
    {
    }

    @Override
    public final int getCommand()
    {
        return 48;
    }

    @Override
    public final void handleData(byte abyte0[], int i, int j) throws Exception
    {
        ResponseBuzz responsebuzz = MediaProtocol.parser.parseFrom(abyte0, i, j, ResponseBuzz.class);
        RequestId requestid = new RequestId(responsebuzz.RequestId);
        Logger.debug("BBBuzzClubItemsProcessor requestid:%s:%s", new Object[] {
            requestid, responsebuzz
        });
        // Both null and size zero count as empty, so listeners still hear that this request
        // finished.
        if (responsebuzz.Buzz == null || responsebuzz.Buzz.size() == 0)
        {
            EventBus2.getNetworkBus().postEvent("on_buzz_item_list_arrival", new BusEvent(requestid));
            return;
        }
        BBBuzzItemManager.getInstance().setClubItemContent(responsebuzz.Buzz, requestid);
        // Collects ids of clubs absent from the club DAO; the list does not filter repeats, so a
        // club named in two items is added twice.
        ArrayList<Integer> clubIds = new ArrayList<Integer>();
        for (Buzz buzz : responsebuzz.Buzz)
        {
            if (DatabaseManager.getInstance().getClubInfoDao().get(buzz.clubid) == null)
                clubIds.add(buzz.clubid);
        }

        // One info request covers all unknown ids at once, and none is started when every club is
        // already stored.
        if (clubIds.size() > 0)
            (new ClubGetInfoRequest(clubIds, false)).start();
        BusEvent busevent = new BusEvent();
        busevent.data = requestid.getValue();
        // Listeners of NEIGHOURS_BUZZ_ITEMS receive a request id of -1 here, not the id parsed
        // above.
        EventBus2.getNetworkBus().postEvent("NEIGHOURS_BUZZ_ITEMS", new BusEvent(new RequestId(-1L)));
    }
}
