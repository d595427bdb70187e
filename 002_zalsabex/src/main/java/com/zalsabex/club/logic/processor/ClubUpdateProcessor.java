/*
 * Applies a single club-info reply to the local copy of the first club in it. Replies that are
 * null, carry a non-zero error code or have no Clubs list are dropped without any event. The
 * UnderReview flag picks the table to update, audit clubs or regular clubs, and only rows already
 * stored locally are touched. A point of interest attached to the first club is then saved, and
 * CLUB_INFO_UPDATE is posted.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import bee.club.cmd.ClubInfo;
import bee.club.cmd.ResponseClubInfo;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;

public class ClubUpdateProcessor extends BinaryMessageHandler
{
    public final static String CMD_TAG = ".CLUB_UPDATE";

    Logger mLogger;

    public ClubUpdateProcessor()
    {
        mLogger = GameContext.getInstance().getLogger();
    }
    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception
    {
        ResponseClubInfo myClubInfos = ProtoCodec.parser.parseFrom(data, offset, length, ResponseClubInfo.class);

        // Error replies end here with no event, so a listener waiting on this RequestId receives
        // nothing.
        if (!isValid(myClubInfos))
        {
            return;
        }

        if (myClubInfos.Clubs.isEmpty())
        {
            EventBus.getInstance().post("CLUB_INFO_UPDATE", new RequestEvent(myClubInfos.RequestId, myClubInfos.ErrorCode));
            return;
        }

        // Only the first entry is applied; any further clubs in the list are ignored.
        ClubInfo clubInfo = myClubInfos.Clubs.get(0);

        if (myClubInfos.UnderReview)
        {
            updateAuditClub(clubInfo);
        }
        else
        {
            updateClub(clubInfo);
        }

        // Reads the same first entry again; its Poi is saved whichever table was updated above.
        Poi poi = myClubInfos.Clubs.get(0).Poi;
        PoiInfoDao dao = DatabaseManager.getInstance().getPoiInfoDao();

        if (poi != null)
        {
            dao.save(new DBPoiInfo(poi));
        }

        // Posted for every valid response, after the saves (an empty Clubs list posts above).
        EventBus.getInstance().post("CLUB_INFO_UPDATE", new RequestEvent(myClubInfos.RequestId, myClubInfos.ErrorCode));
    }

    private boolean isValid(ResponseClubInfo myClubInfos)
    {
        // Logs only non-null replies with a non-zero code; a null reply is rejected below without
        // any log.
        if (myClubInfos != null && myClubInfos.ErrorCode != 0)
        {
            Log2.log("Response error=" + myClubInfos.ErrorCode, new Object[0]);
        }

        return myClubInfos != null && myClubInfos.ErrorCode == 0 && myClubInfos.Clubs != null;
    }

    public int getCommand()
    {
        return 2;
    }

    /**
     * Does nothing for a club not already stored as an audit club, since rows are not created on
     * this path; unlike updateClub, opt is not written here.
     */
    private void updateAuditClub(ClubInfo myClubInfo)
    {
        Club club = myClubInfo.Club;

        AuditClubInfoDao dao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo dbAuditClubInfo = dao.get(club.clubid);

        if (dbAuditClubInfo != null)
        {
            DataMapper.map(club, dbAuditClubInfo);
            dbAuditClubInfo.setLevel(myClubInfo.ClubLevel);
            dao.save(dbAuditClubInfo);
        }
    }

    private void updateClub(ClubInfo myClubInfo)
    {
        Club club = myClubInfo.Club;

        ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        DBClubInfo dbClubInfo = clubInfoDao.get(club.clubid);

        if (dbClubInfo != null)
        {
            DataMapper.map(club, dbClubInfo);
            // A missing opt is stored as 0. These setters run after DataMapper.map, so their
            // values are the ones saved even if the mapping touched the same fields.
            dbClubInfo.setOpt(club.opt == null ? 0 : club.opt);
            dbClubInfo.setLevel(myClubInfo.ClubLevel);
            clubInfoDao.save(dbClubInfo);
        }
    }
}
