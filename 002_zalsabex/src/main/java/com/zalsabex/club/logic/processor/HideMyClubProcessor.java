package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to hiding or showing the user's clubs on the profile (SetHideClubRequest): the
 * privacy settings screen listens to "HIDE_MY_CLUB" on the network bus and reads the error code (0
 * is success) from the event's data. Sub-command 25 is this project's choice.
 */
public class HideMyClubProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".HIDE_MY_CLUB";

    public int getCommand() {
        return 25;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        CommonResponse response = ProtoCodec.parser.parseFrom(data, offset, length, CommonResponse.class);
        int errorCode = response == null || response.ErrorCode == null ? -1 : response.ErrorCode.intValue();
        EventBus2.post("HIDE_MY_CLUB", new BusEvent(Integer.valueOf(errorCode)), BusType.NETWORK_BUS);
    }
}
