package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.protocol.ResponseBuzz;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to asking for club buzz posts by id. The reply is a ResponseBuzz; "CLUB_BUZZ_POST_INFO" is posted with its request id and the posts as data
 * (an empty list when the reply has none). Sub-command 37 is this project's choice.
 */
public class BuzzPostGetInfoProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_BUZZ_POST_INFO";

    public int getCommand() {
        return 37;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        ResponseBuzz response = ProtoCodec.parser.parseFrom(data, offset, length, ResponseBuzz.class);
        if (response == null) {
            return;
        }
        EventBus.getInstance().post("CLUB_BUZZ_POST_INFO", new RequestEvent(response.RequestId, 0, response.Buzz == null ? new java.util.ArrayList() : response.Buzz));
    }
}
