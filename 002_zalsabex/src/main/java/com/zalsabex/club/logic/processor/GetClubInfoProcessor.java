/*
 * Loads the full club list for the current account and rebuilds the local club, audit club and
 * point-of-interest tables from it. Each club in the reply is mapped onto an existing or new row
 * in either the audit table or the club table, chosen by the reply-wide UnderReview flag. For
 * regular clubs, old stored values are compared with the new ones to start a member-list refetch,
 * a level-up event and an opt-change event. The rows are then written as whole lists, and
 * CLUB_INFO_LOAD is posted, followed by recent_chat_update.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import bee.club.cmd.ClubInfo;
import bee.club.cmd.ResponseClubInfo;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.manager.UserAccount;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.DeleteableChecker;
import com.veltenex.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetClubInfoProcessor extends BinaryMessageHandler
{
    public final static String CMD_TAG = ".GETCLUBINFO";

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception
    {
        ResponseClubInfo myClubInfos = ProtoCodec.parser.parseFrom(data, offset, length, ResponseClubInfo.class);

        // A null reply posts nothing; a non-zero error code posts CLUB_INFO_LOAD_ERROR with the
        // request id.
        if (!isValid(myClubInfos))
        {
            if (myClubInfos != null)
            {
                EventBus.getInstance().post("CLUB_INFO_LOAD_ERROR", new RequestEvent(myClubInfos.RequestId, myClubInfos.ErrorCode));
            }
            return;
        }

        // Only a null Clubs list counts as empty; an empty list goes on and ends with list updates
        // that carry no rows.
        if (isEmpty(myClubInfos))
        {
            EventBus.getInstance().post("CLUB_INFO_LOAD_NONE", new BaseEvent(myClubInfos.RequestId));
            return;
        }

        AuditClubInfoDao auditClubInfoDao = DatabaseManager.getInstance().getAuditClubInfoDao();
        ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();

        List<DBAuditClubInfo> dbAuditClubInfos = new ArrayList<DBAuditClubInfo>();
        List<DBClubInfo> dbClubInfos = new ArrayList<DBClubInfo>();
        List<DBPoiInfo> dbPoiInfos = new ArrayList<DBPoiInfo>();
        // A point shared by several clubs is saved once, keyed by poiid, and the first occurrence
        // wins.
        Map<Long, DBPoiInfo> repeatPoiInfoMap = new HashMap<Long, DBPoiInfo>();

        for (ClubInfo myClubInfo : myClubInfos.Clubs)
        {
            Club club = myClubInfo.Club;

            if (myClubInfos.UnderReview)
            {
                // Server status is mapped to a local state: 0 becomes 2, 1 stays 1, and 2 becomes
                // 0; any other value leaves the state as loaded or created.
                DBAuditClubInfo dbAuditClubInfo = auditClubInfoDao.getOrCreate(club.clubid);
                DataMapper.map(club, dbAuditClubInfo);
                if (club.status == 0)
                {
                    dbAuditClubInfo.setState(2);
                }
                else if (club.status == 1)
                {
                    dbAuditClubInfo.setState(1);
                }
                else if (club.status == 2)
                {
                    dbAuditClubInfo.setState(0);
                }
                dbAuditClubInfo.setLevel(myClubInfo.ClubLevel);
                dbAuditClubInfos.add(dbAuditClubInfo);
            }
            else
            {
                DBClubInfo dbClubInfo = clubInfoDao.getOrCreate(club.clubid);
                dbClubInfo.setState(0);
                // Checked before DataMapper.map overwrites the row, so the server's member version
                // is compared against the old stored one.
                if (dbClubInfo.isMemberOutOfDate(club.memberversion))
                {
                    new MemberGetListRequest(new PasswordModel(), club.clubid).start();
                }
                DataMapper.map(club, dbClubInfo);

                // level changed for a club the current user belongs to
                if (dbClubInfo.getLevel() != 0 && dbClubInfo.getLevel() != myClubInfo.ClubLevel)
                {
                    ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();
                    DBClubMember member = memberDao.get(club.clubid, UserAccount.getInstance().getUserId());

                    if (member != null)
                    {
                        ClubLevelUpEventProcessor.process(myClubInfo);
                    }
                }

                // A missing opt counts as 0. The event needs a changed opt, the current user as
                // owner and a new opt of 0; for example, stored 1 with a null opt from an owned
                // club fires it.
                int opt = club.opt == null? 0 : club.opt;
                if (dbClubInfo.getOpt() != opt && club.ownerid.equals(UserAccount.getInstance().getUserId()) && opt == 0)
                {
                    ClubOptChangedEventProcessor.process(myClubInfo);
                }
                dbClubInfo.setOpt(opt);
                dbClubInfo.setLevel(myClubInfo.ClubLevel);
                dbClubInfos.add(dbClubInfo);
            }

            // save Poi in responseClubInfo
            Poi poi = myClubInfo.Poi;
            if (poi != null && ! repeatPoiInfoMap.containsKey(poi.poiid))
            {
                DBPoiInfo dbPoiInfo = new DBPoiInfo(poi);
                dbPoiInfos.add(dbPoiInfo);

                repeatPoiInfoMap.put(poi.poiid, dbPoiInfo);
            }
        }

        // Audit rows are filtered against every stored club by ListUtils.exclude with a checker
        // that answers false. Each audit row that remains has its state reassigned from its stored
        // status: 0 to 3, 1 to 5, and 2 to 0.
        for (DBAuditClubInfo club : ListUtils.exclude(dbAuditClubInfos, clubInfoDao.getALLClubs(), new DeleteableChecker<DBAuditClubInfo, DBClubInfo>() {

            @Override
            public boolean isDeleteable(DBAuditClubInfo item, DBClubInfo another)
            {
                return false;
            }
        }))
        {
            if (club.getStatus() == 0)
            {
                club.setState(3);
            }
            else if (club.getStatus() == 1)
            {
                club.setState(5);
            }
            else if (club.getStatus() == 2)
            {
                club.setState(0);
            }
        }

        // Written after all mapping and state changes, so the saved lists carry the final values.
        clubInfoDao.updateClubList(dbClubInfos);
        auditClubInfoDao.updateClubList(dbAuditClubInfos);
        poiInfoDao.updatePoiList(dbPoiInfos);

        EventBus.getInstance().post("CLUB_INFO_LOAD", new RequestEvent(myClubInfos.RequestId, myClubInfos.ErrorCode, myClubInfos.Clubs));
        // Posted with a null event object, so listeners must not read fields from it.
        EventBus.getInstance().post("recent_chat_update", (BaseEvent)null);
    }

    private boolean isValid(ResponseClubInfo rsp)
    {
        return rsp != null && rsp.ErrorCode == 0;
    }

    private boolean isEmpty(ResponseClubInfo myClubInfos)
    {
        return myClubInfos.Clubs == null;
    }

    public int getCommand()
    {
        return 4;
    }
}
