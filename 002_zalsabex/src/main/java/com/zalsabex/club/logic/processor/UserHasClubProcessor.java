package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to UserHasClubRequest (sub-command 30): which of the asked users have a club. The reply is a CommonResponse; "USER_HAS_CLUB" is posted with its request id, error code and
 * the ids of the users who have one as data. UserHasClubRequest sends sub-command 30.
 */
public class UserHasClubProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".USERHASCLUB";

    public int getCommand() {
        return 30;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        CommonResponse response = ProtoCodec.parser.parseFrom(data, offset, length, CommonResponse.class);
        if (response == null) {
            return;
        }
        int errorCode = response.ErrorCode == null ? -1 : response.ErrorCode.intValue();
        EventBus.getInstance().post("USER_HAS_CLUB", new RequestEvent(response.RequestId, errorCode, response.UserIds));
    }
}
