/*
 * Handles command 23, a reply about leaving or deleting a club. On success it sets the club's
 * audit record to state 4, creating the record if needed, saves it, and posts CLUB_DELETED with
 * the request id.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.data.RequestResultEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

public class ClubDeleteProcessor extends BinaryMessageHandler {
   public static final String CMD_TAG = ".QUIT_CLUB";

   /**
    * ClubId is required because it keys the audit record. RequestId is not checked and is
    * forwarded as received.
    */
   private boolean isValid(CommonResponse info) {
      return info != null && info.ErrorCode.intValue() == 0 && info.ClubId != null;
   }

   public int getCommand() {
      return 23;
   }

   @Override
   public void processLogic(byte[] data, int offset, int size) throws Exception {
      CommonResponse res = ProtoCodec.instance.parseFrom(data, offset, size, CommonResponse.class);
      if(this.isValid(res)) {
         // getOrCreate means a club with no audit row still ends up with one in state 4.
         DBAuditClubInfo auditClubInfo = DatabaseManager.getInstance().getAuditClubInfoDao().getOrCreate(res.ClubId);
         auditClubInfo.setState(4);
         DatabaseManager.getInstance().getAuditClubInfoDao().save(auditClubInfo);
         EventBus.getInstance().post("CLUB_DELETED", new RequestResultEvent(res.RequestId, res.ErrorCode.intValue()));
      }
   }
}
