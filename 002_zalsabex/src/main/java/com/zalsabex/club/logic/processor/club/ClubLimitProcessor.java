package com.zalsabex.club.logic.processor.club;

import bee.club.cmd.ResponseLimit;

import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to ClubLimitRequest: stores the user's club limits in LocalClubStorage and
 * posts "LIMIT_ARRIVED" with the reply as data.
 */
public class ClubLimitProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_LIMIT";

    public int getCommand() {
        return ClubLimitRequest.SUB_COMMAND;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        ResponseLimit response = ProtoCodec.parser.parseFrom(data, offset, length, ResponseLimit.class);
        if (response == null) {
            return;
        }
        LocalClubStorage.getInstance().saveClubLimit(response);
        EventBus.getInstance().post("LIMIT_ARRIVED", new BaseEvent(response));
    }
}
