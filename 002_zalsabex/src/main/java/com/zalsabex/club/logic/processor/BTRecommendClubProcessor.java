package com.zalsabex.club.logic.processor;

import bee.club.cmd.ResponseSimpleClub;

import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to asking for recommended clubs. The reply is a ResponseSimpleClub; "RECOMMEND_CLUB_LOAD" is posted with the clubs found, or
 * "RECOMMEND_CLUB_LOAD_NONE" when there are none or the request failed. Sub-command 26 is this project's choice.
 */
public class BTRecommendClubProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".RECOMMEND_CLUB";

    public int getCommand() {
        return 26;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        ResponseSimpleClub response = ProtoCodec.parser.parseFrom(data, offset, length, ResponseSimpleClub.class);
        if (response == null) {
            return;
        }
        int errorCode = response.ErrorCode == null ? -1 : response.ErrorCode.intValue();
        if (errorCode != 0 || response.ClubSimpleInfo == null || response.ClubSimpleInfo.isEmpty()) {
            EventBus.getInstance().post("RECOMMEND_CLUB_LOAD_NONE", new RequestEvent(response.RequestId, errorCode));
        } else {
            EventBus.getInstance().post("RECOMMEND_CLUB_LOAD", new RequestEvent(response.RequestId, errorCode, response.ClubSimpleInfo));
        }
    }
}
