package com.zalsabex.club.logic.processor;

import bee.club.cmd.UserHasClub;

import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.util.CLUB_CONST;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles command 30 replies to UserHasClubRequest: the server echoes the request id with the ids,
 * among those asked about, of the users who have a club. They are posted as USER_HAS_CLUB.
 */
public class UserHasClubProcessor extends BinaryMessageHandler {
   public static final String CMD_TAG = ".USERHASCLUB";

   public int getCommand() {
      return 30;
   }

   @Override
   public void processLogic(byte[] data, int offset, int size) throws Exception {
      UserHasClub info = ProtoCodec.instance.parseFrom(data, offset, size, UserHasClub.class);
      if(info == null || info.RequestId == null) {
         return;
      }
      RequestManager.getInstance().finishRequest(RequestManager.getInstance().getRequest(new PasswordModel(info.RequestId)));
      EventBus.getInstance().post(CLUB_CONST.NETWORK_EVENT.USER_HAS_CLUB, new BaseEvent(info.UserIds));
   }
}
