/*
 * Processes command 33, a paged nearby-club search reply grouped by point of interest. For each
 * POI entry with both a Poi and a Club list, it merges every club into its stored row, keeping the
 * local member version and raising level-up and opt-change events for the current user. It also
 * collects POI rows and search-result rows and builds a JSON list of objects with poiId, clubCount
 * and clubList. It then fetches the pending ClubFindPartitionRequest by the reply's RequestId,
 * saves clubs and POIs, and stores either look-around results or first-page lists in
 * LocalClubStorage. Finally it posts the JSON list under an event chosen by the recruit flag and
 * finishes the request.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;

import bee.club.cmd.PoiClubInfo;
import bee.club.cmd.PoiClubsInfo;
import bee.club.cmd.ResponseClubInfoPartition;
import bee.club.cmd.UserCoordinate;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.model.PasswordModel;
import com.veltenex.manager.UserAccount;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class BTFindClubPartitionProcessor extends BinaryMessageHandler {
   public static final String CMD_TAG = ".FIND_CLUB_PARTITION";
   private Logger mLogger = GameContext.getInstance().getLogger();

   /**
    * A null reply or a non-zero ErrorCode makes processLogic do nothing at all, so the pending
    * request is not finished in that case.
    */
   private boolean isValid(ResponseClubInfoPartition info) {
      return info != null && info.ErrorCode.intValue() == 0;
   }

   public int getCommand() {
      return 33;
   }

   @Override
   @SneakyThrows
   public void processLogic(byte[] data, int offset, int size) throws Exception {
      ResponseClubInfoPartition info = ProtoCodec.instance.parseFrom(data, offset, size, ResponseClubInfoPartition.class);
      if(this.isValid(info)) {
         ClubInfoDao clubDao = DatabaseManager.getInstance().getClubInfoDao();
         ArrayList clubs = new ArrayList();
         ArrayList findClubs = new ArrayList();
         ArrayList poiinfos = new ArrayList();
         List results;
         // A missing PoiClubs list is treated as empty, so the request is still finished and an
         // empty JSON list is posted.
         if(info.PoiClubs == null) {
            results = new ArrayList();
         } else {
            results = info.PoiClubs;
         }

         JSONArray jPoiList = new JSONArray();
         Iterator request = results.iterator();

         while(request.hasNext()) {
            PoiClubsInfo jResult = (PoiClubsInfo)request.next();
            // POI entries lacking either part are left out of the POI rows, the club rows and the
            // JSON.
            if(jResult.Poi != null && jResult.Club != null) {
               DBPoiInfo jClubArray = new DBPoiInfo(jResult.Poi);
               poiinfos.add(jClubArray);
               JSONObject jPoiInfo = new JSONObject();
               jPoiInfo.put("poiId", String.valueOf(jResult.Poi.poiid));
               jPoiInfo.put("clubCount", jResult.TotalNumber);
               JSONArray jClubIds = new JSONArray();
               Iterator clubIterator = jResult.Club.iterator();

               while(clubIterator.hasNext()) {
                  PoiClubInfo item = (PoiClubInfo)clubIterator.next();
                  Club club = item.Club;
                  DBClubInfo clubInfo = clubDao.getOrCreate(club.clubid);
                  // DataMapper.map overwrites clubInfo from the server's Club. The member version
                  // is read first and restored afterwards, so a stale local member list can still
                  // be detected later.
                  int memberVersion = clubInfo.getMemberVersion();
                  DataMapper.map(club, clubInfo);
                  clubInfo.setMemberVersion(memberVersion);
                  clubInfo.setMemberCount(item.MemberCount);
                  // The level-up event fires only when a level was known before (non-zero), that
                  // level differs from the reply, and the current user has a local member row in
                  // the club. getLevel still returns the old value here because setLevel runs
                  // further down.
                  if(clubInfo.getLevel() != 0 && clubInfo.getLevel() != item.ClubLevel.intValue() && DatabaseManager.getInstance().getClubMemberDao().get(club.clubid.intValue(), UserAccount.getInstance().getUserId()) != null) {
                     ClubLevelUpEventProcessor.process(item);
                  }

                  // A null opt from the server is stored as 0.
                  int newOpt = 0;
                  if(club.opt == null) {
                     newOpt = 0;
                  } else {
                     newOpt = club.opt.intValue();
                  }

                  // The event fires only for the club's owner and only when opt changes to 0. For
                  // example, stored opt 1 with a null reply opt gives newOpt 0, and the event
                  // fires. Stored 0 with reply 2 gives no event.
                  if(clubInfo.getOpt() != newOpt && club.ownerid.equals(UserAccount.getInstance().getUserId()) && newOpt == 0) {
                     ClubOptChangedEventProcessor.process(item.Club.clubid.intValue());
                  }

                  clubInfo.setOpt(newOpt);
                  clubInfo.setLevel(item.ClubLevel);
                  clubs.add(clubInfo);
                  jClubIds.put(clubInfo.getClubId());
                  findClubs.add(new DBFindClubInfo(club));
               }

               jPoiInfo.put("clubList", jClubIds);
               jPoiList.put(jPoiInfo);
            }
         }

         PasswordModel requestId = new PasswordModel(info.RequestId);
         // The pending request under this id is cast to ClubFindPartitionRequest and is used below
         // without a null check.
         ClubFindPartitionRequest partitionRequest = (ClubFindPartitionRequest)RequestManager.getInstance().getRequest(requestId);
         PoiInfoDao poiDao = DatabaseManager.getInstance().getPoiInfoDao();
         clubDao.updateClubList(clubs);
         poiDao.updatePoiList(poiinfos);
         // With request number 2 the results count as look-around data. Totals default to 0 when
         // null. Recruit results replace the saved look-around clubs, while non-recruit results
         // are appended to them.
         if(partitionRequest.getRequestNum() == 2) {
            LocalClubStorage.getInstance().saveLookAroundClubsCount(info.TotalNumber == null?0:info.TotalNumber.intValue());
            if(partitionRequest.isRecruit()) {
               LocalClubStorage.getInstance().saveLookAroundClubs(findClubs);
               LocalClubStorage.getInstance().saveLookAroundRecruitCount(info.TotalRecruitingNumber == null?0:info.TotalRecruitingNumber.intValue());
            } else {
               LocalClubStorage.getInstance().appendLookAroundClubs(findClubs);
            }

            // fewer than two recruiting clubs found: search again at the same location as a non-recruit request
            if(findClubs.size() < 2 && partitionRequest.isRecruit()) {
               // The recruit request is finished before the fallback starts. The return skips both
               // the event post and the second finishRequest below.
               RequestManager.getInstance().finishRequest(partitionRequest);
               UserCoordinate reqmodel = partitionRequest.getLocation();
               // The fallback reuses the original latitude and longitude with the recruit flag set
               // to false.
               ClubFindPartitionRequest req = new ClubFindPartitionRequest("", reqmodel.latitude.doubleValue(), reqmodel.longitude.doubleValue(), 1, 2, false);
               RequestManager.getInstance().startRequest(req);
               return;
            }
         } else if(partitionRequest.getBeginNum() == 1) {
            if(partitionRequest.isRecruit()) {
               LocalClubStorage.getInstance().saveRecruitFindClubList(jPoiList);
            } else {
               LocalClubStorage.getInstance().saveFindClubList(jPoiList);
            }
         }

         // Listeners are split by the recruit flag. Both events receive the same JSON POI list.
         if(partitionRequest.isRecruit()) {
            EventBus.getInstance().post("FIND_RECRUIT_CLUB_INFO_LOAD", new BaseEvent(jPoiList));
         } else {
            EventBus.getInstance().post("FIND_CLUB_INFO", new BaseEvent(jPoiList));
         }

         RequestManager.getInstance().finishRequest(partitionRequest);
      }

   }
}
