/*
 * Handles the server's reply to a set-admin command (command 12). It decodes a CommonResponse and
 * acts only when the reply has error code 0 and a non-empty UserIds list. In that case it flips
 * the stored member type of each listed user in the given club and writes all changed rows back in
 * one batch. It then posts CLUB_SET_ADMIN with the request id and error code. Every other branch
 * returns without a database write or an event.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.data.RequestResultEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BTClubSetAdminProcessor extends BinaryMessageHandler {
   public static final String CMD_TAG = ".CLUB_SET_ADMIN";
   Logger mLogger = GameContext.getInstance().getLogger();

   public int getCommand() {
      return 12;
   }

   @Override
   public void processLogic(byte[] data, int offset, int size) throws Exception {
      CommonResponse res = ProtoCodec.instance.parseFrom(data, offset, size, CommonResponse.class);
      if(res == null) {
         Logger logger = this.mLogger;
      } else if(res.ErrorCode.intValue() != 0) {
         Object[] args = new Object[]{res.ErrorCode};
         Logger logger = this.mLogger;
      } else if(res.UserIds == null) {
         Object[] args = new Object[]{res.ClubId};
         Logger logger = this.mLogger;
      } else {
         List userIds = res.UserIds;
         if(userIds.size() <= 0) {
            Object[] args = new Object[]{res.ClubId};
            Logger logger = this.mLogger;
         } else {
            ClubMemberDao dao = DatabaseManager.getInstance().getClubMemberDao();
            ArrayList members = new ArrayList();
            Iterator iterator = userIds.iterator();

            while(iterator.hasNext()) {
               Integer uid = (Integer)iterator.next();
               // Users with no local member row for this club are skipped, so the batch can hold
               // fewer rows than UserIds has entries.
               DBClubMember member = dao.get(res.ClubId.intValue(), uid.intValue());
               if(member != null) {
                  // toggles the member's type between 1 and 0
                  member.setType(member.getType() == 1?0:1);
                  members.add(member);
               }
            }

            // A single batch write after the loop. If none of the users is known locally, the list
            // passed here is empty.
            dao.updateFromClubMemberList(members);
            // The event is posted even when no row changed. The error code carried here is always
            // 0, because non-zero codes were filtered out above.
            EventBus.getInstance().post("CLUB_SET_ADMIN", new RequestResultEvent(res.RequestId, res.ErrorCode.intValue()));
         }
      }

   }
}
