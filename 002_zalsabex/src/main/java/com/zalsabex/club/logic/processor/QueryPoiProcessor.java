/*
 * Forwards the points from a successful query reply to listeners as a POI_INFO_LOAD event. Unlike
 * point creation, nothing is stored locally. Error replies, or replies without a point list, post
 * nothing.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Poi;

import bee.club.cmd.ResponsePoiList;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

import java.util.List;

public class QueryPoiProcessor extends BinaryMessageHandler
{
    public final static String CMD_TAG = ".QUERY_POI";
    Logger mLogger;

    public QueryPoiProcessor()
    {
        mLogger = GameContext.getInstance().getLogger();
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception
    {
        ResponsePoiList rsp = ProtoCodec.parser.parseFrom(data, offset, length, ResponsePoiList.class);

        if(rsp != null && rsp.ErrorCode == 0 && rsp.PoiInfo != null)
        {
            List<Poi> PoiList = rsp.PoiInfo;
            // The whole list is passed on, even when it is empty; no element is read here.
            EventBus.getInstance().post("POI_INFO_LOAD", new QueryPoiProcessor$EventPOINetworkInfo(rsp.RequestId, rsp.ErrorCode, PoiList));
        }
    }

    public int getCommand()
    {
        return 18;
    }
}
