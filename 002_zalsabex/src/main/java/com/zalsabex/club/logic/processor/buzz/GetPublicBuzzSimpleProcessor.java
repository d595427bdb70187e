package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.protocol.ResponseBuzz;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;

/**
 * Handles the reply to asking for public club buzz posts near the user: the posts (a ResponseBuzz)
 * go to the nearby buzz screen as "NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST" on the network bus. Sub-command
 * 31 is this project's choice.
 */
public class GetPublicBuzzSimpleProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".GET_PUBLIC_BUZZ_SIMPLE";

    public int getCommand() {
        return 31;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        ResponseBuzz response = ProtoCodec.parser.parseFrom(data, offset, length, ResponseBuzz.class);
        if (response == null) {
            return;
        }
        EventBus2.post("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", new BusEvent(response.Buzz == null ? new ArrayList() : response.Buzz), BusType.NETWORK_BUS);
    }
}
