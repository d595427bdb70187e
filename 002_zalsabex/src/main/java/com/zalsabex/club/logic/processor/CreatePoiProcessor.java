/*
 * Handles the reply to creating a point of interest: on success it stores the first returned point
 * locally and posts POI_CREATED with the request id and that point. Error replies, or replies
 * without a point list, are dropped without an event.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Poi;

import bee.club.cmd.ResponsePoiList;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

public class CreatePoiProcessor extends BinaryMessageHandler
{
    public final static String CMD_TAG = ".CREATE_POI";
    Logger mLogger;

    public CreatePoiProcessor()
    {
        mLogger = GameContext.getInstance().getLogger();
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception
    {
        ResponsePoiList rsp = ProtoCodec.parser.parseFrom(data, offset, length, ResponsePoiList.class);

        if (rsp != null && rsp.ErrorCode == 0 && rsp.PoiInfo != null)
        {

            PoiInfoDao dao = DatabaseManager.getInstance().getPoiInfoDao();
            // Only the first element is used; the list must be non-empty when present, because
            // get(0) on an empty list throws.
            Poi poi = rsp.PoiInfo.get(0);
            dao.save(new DBPoiInfo(poi));
            EventBus.getInstance().post("POI_CREATED", new RequestEvent(rsp.RequestId, rsp.ErrorCode, poi));

        }
    }

    public int getCommand()
    {
        return 19;
    }
}
