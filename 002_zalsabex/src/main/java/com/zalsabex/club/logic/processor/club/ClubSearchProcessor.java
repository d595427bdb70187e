package com.zalsabex.club.logic.processor.club;

import bee.club.cmd.ResponseSimpleClub;

import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to searching clubs by keyword. The reply is a ResponseSimpleClub; "USER_CLUBS_SEARCH" is posted with the clubs found, or
 * "USER_CLUBS_SEARCH_NONE" when there are none or the request failed. Sub-command 3 is this project's choice.
 */
public class ClubSearchProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_SEARCH";

    public int getCommand() {
        return 3;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        ResponseSimpleClub response = ProtoCodec.parser.parseFrom(data, offset, length, ResponseSimpleClub.class);
        if (response == null) {
            return;
        }
        int errorCode = response.ErrorCode == null ? -1 : response.ErrorCode.intValue();
        if (errorCode != 0 || response.ClubSimpleInfo == null || response.ClubSimpleInfo.isEmpty()) {
            EventBus.getInstance().post("USER_CLUBS_SEARCH_NONE", new RequestEvent(response.RequestId, errorCode));
        } else {
            EventBus.getInstance().post("USER_CLUBS_SEARCH", new RequestEvent(response.RequestId, errorCode, response.ClubSimpleInfo));
        }
    }
}
