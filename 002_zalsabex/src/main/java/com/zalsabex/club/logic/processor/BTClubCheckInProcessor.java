package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to checking in at a club. The reply is a CommonResponse; "CLUB_CHECK_IN" is posted with its request id, error code and
 * the club id as data. Sub-command 27 is this project's choice.
 */
public class BTClubCheckInProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_CHECK_IN";

    public int getCommand() {
        return 27;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        CommonResponse response = ProtoCodec.parser.parseFrom(data, offset, length, CommonResponse.class);
        if (response == null) {
            return;
        }
        int errorCode = response.ErrorCode == null ? -1 : response.ErrorCode.intValue();
        EventBus.getInstance().post("CLUB_CHECK_IN", new RequestEvent(response.RequestId, errorCode, response.ClubId));
    }
}
