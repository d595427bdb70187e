package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.protocol.ResponseBuzz;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to asking for a page of a club's buzz posts. The reply is a ResponseBuzz; "CLUB_BUZZ_POST_LIST" is posted with its request id and the posts as data
 * (an empty list when the reply has none). Sub-command 38 is this project's choice: the first
 * commit does not carry the number.
 */
public class BuzzPostGetListProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_BUZZ_POST_LIST";

    public int getCommand() {
        return 38;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        ResponseBuzz response = ProtoCodec.parser.parseFrom(data, offset, length, ResponseBuzz.class);
        if (response == null) {
            return;
        }
        EventBus.getInstance().post("CLUB_BUZZ_POST_LIST", new RequestEvent(response.RequestId, 0, response.Buzz == null ? new java.util.ArrayList() : response.Buzz));
    }
}
