/*
 * Handles command 29, the list of clubs a user belongs to. Clubs under review are filtered out,
 * and the remaining ids are saved as that user's club list. processClubList then brings local club
 * status and membership in line with the reply and requests fresh data for stale clubs. Finally
 * USER_CLUBS_LOAD is posted on both event buses with the user id.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.ClubSimpleInfo;
import bee.club.cmd.ResponseSimpleClub;

import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBUserClub;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.orm.dao.UserClubsDao;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.ListUtils;
import com.veltenex.event.bus.data.RequestResultEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClubGetYourListProcessor extends BinaryMessageHandler {
   public static final String CMD_TAG = ".CLUB_GET_YOUR_LIST";

   /**
    * Only the error code is checked, so the parsed reply must be non-null when this is called.
    */
   private boolean isValid(ResponseSimpleClub info) {
      return info.ErrorCode.intValue() == 0;
   }

   public int getCommand() {
      return 29;
   }

   @Override
   public void processLogic(byte[] data, int offset, int size) throws Exception {
      ResponseSimpleClub res = ProtoCodec.instance.parseFrom(data, offset, size, ResponseSimpleClub.class);
      if(this.isValid(res)) {
         List sinfo;
         if(res.ClubSimpleInfo == null) {
            sinfo = new ArrayList();
         } else {
            sinfo = res.ClubSimpleInfo;
         }

         ArrayList validList = new ArrayList();
         Iterator infoIterator = sinfo.iterator();

         // clubs still under review are left out
         while(infoIterator.hasNext()) {
            ClubSimpleInfo simpleInfo = (ClubSimpleInfo)infoIterator.next();
            if(!simpleInfo.UnderReview) {
               validList.add(simpleInfo);
            }
         }

         // Ids of the kept clubs, in reply order.
         List array = ListUtils.map(validList, new ListUtils.Mapper<ClubSimpleInfo, Integer>() {
            @Override
            public Integer map(ClubSimpleInfo info) {
               return info.ClubId;
            }
         });
         UserClubsDao clubsDao = DatabaseManager.getInstance().getUserClubsDao();
         DBUserClub userClub = clubsDao.getOrCreate(res.Userid);
         // The new id list replaces whatever was stored for this user before.
         userClub.setClubIds(array);
         clubsDao.save(userClub);
         this.processClubList(res.Userid, validList);
         EventBus.getInstance().post("USER_CLUBS_LOAD", new RequestResultEvent(res.RequestId, res.ErrorCode.intValue(), res.Userid));
         // the profile's clubs cell (BBProfileClubItemHost) hears it on the network bus, the user id its data
         EventBus2.post("USER_CLUBS_LOAD", new BusEvent(res.Userid), BusType.NETWORK_BUS);
      }

   }

   /**
    * Every club the local member table lists for the user is first marked status 0. Clubs in the
    * reply are then added with their server status, so for a club in both sets the server entry
    * comes later in dbclubs. Clubs only known locally keep status 0.
    */
   private void processClubList(int userId, List<ClubSimpleInfo> userClubs) {
      final ClubInfoDao clubDao = DatabaseManager.getInstance().getClubInfoDao();
      ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();
      final ArrayList dbclubs = new ArrayList();
      ListUtils.forEach(memberDao.getClubsForMember(userId), new ListUtils.Visitor<DBClubMember>() {
         @Override
         public void visit(DBClubMember member) {
            DBClubInfo clubInfo = clubDao.getOrCreate(member.getClubId());
            clubInfo.setStatus(0);
            dbclubs.add(clubInfo);
         }
      });
      ArrayList updateMemberClub = new ArrayList();
      ArrayList updateInfoClub = new ArrayList();
      Iterator i = userClubs.iterator();

      while(i.hasNext()) {
         ClubSimpleInfo sinfo = (ClubSimpleInfo)i.next();
         DBClubInfo dbinfo = clubDao.getOrCreate(sinfo.ClubId);
         dbinfo.setStatus(sinfo.Status);
         dbclubs.add(dbinfo);
         // Version checks decide which clubs need fresh info or member lists. Clubs that are up to
         // date trigger no request.
         if(dbinfo.isInfoOutOfDate(sinfo.Version)) {
            updateInfoClub.add(sinfo.ClubId);
         }

         if(dbinfo.isMemberOutOfDate(sinfo.MemberVersion)) {
            updateMemberClub.add(sinfo.ClubId);
         }

         // Membership rows are written with the server's type and opt for every club in the reply.
         memberDao.addMember(userId, sinfo.ClubId, sinfo.Type, sinfo.Opt);
      }

      // Club rows are saved before any refresh request starts.
      clubDao.saveClubsInList(dbclubs);
      // All stale clubs share one info request, while member lists below are requested once per
      // club.
      if(updateInfoClub.size() > 0) {
         ClubGetInfoRequest infoRequest = new ClubGetInfoRequest(updateInfoClub, false);
         infoRequest.start();
      }

      Iterator memberClubIterator = updateMemberClub.iterator();

      while(memberClubIterator.hasNext()) {
         int clubId = ((Integer)memberClubIterator.next()).intValue();
         MemberGetListRequest req = new MemberGetListRequest(new PasswordModel(), clubId);
         req.start();
      }

   }
}
