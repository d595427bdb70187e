/*
 * Handles command 9, the reply to a join-club request. When the reply is error-free and carries a
 * request id, it hands the club id to saveClubJoinRequest and posts CLUB_JOIN_REQUEST_DONE with
 * that request id.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.data.RequestResultEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

public class BTJoinClubProcessor extends BinaryMessageHandler {
   public static final String CMD_TAG = ".JOIN_CLUB";
   Logger mLogger = GameContext.getInstance().getLogger();

   /**
    * A reply lacking RequestId is ignored entirely, so no join is recorded and no event is posted
    * even when ErrorCode is 0.
    */
   private boolean isValid(CommonResponse info) {
      return info != null && info.ErrorCode.intValue() == 0 && info.RequestId != null;
   }

   public int getCommand() {
      return 9;
   }

   @Override
   public void processLogic(byte[] data, int offset, int size) throws Exception {
      CommonResponse info = ProtoCodec.instance.parseFrom(data, offset, size, CommonResponse.class);
      if(this.isValid(info)) {
         LocalClubStorage.getInstance().saveClubJoinRequest(info.ClubId);
         // The error code carried in the event is always 0 here.
         EventBus.getInstance().post("CLUB_JOIN_REQUEST_DONE", new RequestResultEvent(info.RequestId, info.ErrorCode.intValue()));
      }

   }
}
