/*
 * Handles command 5, a club search reply that pairs each club with its POI, and replaces the
 * stored find-club results. It clears the find-club table first. Then, for each entry with a POI
 * id, it merges the server club into its stored row, keeping the member version and firing
 * level-up and owner opt-change events, and it records each POI once. Clubs, find results and POIs
 * are saved in three batches, and FIND_CLUB_INFO is posted with the find-club rows.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import bee.club.cmd.ClubInfo;
import bee.club.cmd.ResponseClubInfo;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.FindClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.manager.UserAccount;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BTFindClubProcessor extends BinaryMessageHandler {
   public static final String CMD_TAG = ".FIND_CLUB";
   private Logger mLogger = GameContext.getInstance().getLogger();

   public int getCommand() {
      return 5;
   }

   @Override
   public void processLogic(byte[] data, int offset, int size) throws Exception {
      ResponseClubInfo info = ProtoCodec.instance.parseFrom(data, offset, size, ResponseClubInfo.class);
      if(info != null && info.ErrorCode.intValue() == 0) {
         List clubs;
         if(info.Clubs == null) {
            clubs = new ArrayList();
         } else {
            clubs = info.Clubs;
         }

         ClubInfoDao clubDao = DatabaseManager.getInstance().getClubInfoDao();
         FindClubInfoDao findClubDao = DatabaseManager.getInstance().getFindClubInfoDao();
         PoiInfoDao poiDao = DatabaseManager.getInstance().getPoiInfoDao();
         ArrayList dbclubs = new ArrayList();
         ArrayList dbFindClubInfo = new ArrayList();
         ArrayList dbPois = new ArrayList();
         HashMap poiList = new HashMap();
         // The table is cleared before the loop so it holds only this reply's results. An empty
         // Clubs list leaves it empty, and an empty list is posted.
         findClubDao.clear();
         Iterator loginId = clubs.iterator();

         while (loginId.hasNext()) {
            ClubInfo item = (ClubInfo)loginId.next();
            Poi poi = item.Poi;
            // Entries without a POI or POI id are dropped entirely, including their club data and
            // find result.
            if(poi != null && poi.poiid != null) {
               Club club = item.Club;
               DBClubInfo clubInfo = clubDao.getOrCreate(club.clubid);
               // The member version survives DataMapper.map, so a stale member list is still
               // detected later.
               int memberVersion = clubInfo.getMemberVersion();
               DataMapper.map(club, clubInfo);
               clubInfo.setMemberVersion(memberVersion);
               clubInfo.setMemberCount(item.MemberCount);
               // The level-up event fires only when a prior non-zero level differs from the
               // reply's level and the current user is a local member of the club.
               if(clubInfo.getLevel() != 0 && clubInfo.getLevel() != item.ClubLevel.intValue() && DatabaseManager.getInstance().getClubMemberDao().get(club.clubid.intValue(), UserAccount.getInstance().getUserId()) != null) {
                  ClubLevelUpEventProcessor.process(item);
               }

               int newOpt = 0;
               if(club.opt == null) {
                  newOpt = 0;
               } else {
                  newOpt = club.opt.intValue();
               }

               // The event goes only to the owner and only when opt changes to 0, with a null
               // server opt counted as 0.
               if(clubInfo.getOpt() != newOpt && club.ownerid.equals(UserAccount.getInstance().getUserId()) && newOpt == 0) {
                  ClubOptChangedEventProcessor.process(item);
               }

               clubInfo.setOpt(newOpt);
               clubInfo.setLevel(item.ClubLevel);
               dbclubs.add(clubInfo);
               dbFindClubInfo.add(new DBFindClubInfo(club));
               // poiList is keyed by poiid, so a POI shared by several clubs is stored once. For
               // example, three clubs at one POI give three club rows but one POI row.
               if(!poiList.containsKey(poi.poiid)) {
                  DBPoiInfo dblPoiInfo = new DBPoiInfo(poi);
                  dbPois.add(dblPoiInfo);
                  poiList.put(poi.poiid, dblPoiInfo);
               }
            }
         }

         clubDao.updateClubList(dbclubs);
         findClubDao.updateClubList(dbFindClubInfo);
         poiDao.updatePoiList(dbPois);
         EventBus.getInstance().post("FIND_CLUB_INFO", new BaseEvent(dbFindClubInfo));
      } else {
         // A null reply or a non-zero error code leaves the stored find results untouched and
         // posts nothing.
         Logger logger = this.mLogger;
      }

   }
}
