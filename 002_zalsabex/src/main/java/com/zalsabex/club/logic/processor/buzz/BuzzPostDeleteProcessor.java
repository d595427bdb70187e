package com.zalsabex.club.logic.processor.buzz;

import bee.club.cmd.CommonResponse;

import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to deleting a club buzz post. The reply is a CommonResponse; "CLUB_BUZZ_POST_DELETED" is posted with its request id, error code and
 * the deleted post's id (MsgId) as data. Sub-command 36 is this project's choice.
 */
public class BuzzPostDeleteProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_BUZZ_POST_DELETE";

    public int getCommand() {
        return 36;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        CommonResponse response = ProtoCodec.parser.parseFrom(data, offset, length, CommonResponse.class);
        if (response == null) {
            return;
        }
        int errorCode = response.ErrorCode == null ? -1 : response.ErrorCode.intValue();
        EventBus.getInstance().post("CLUB_BUZZ_POST_DELETED", new RequestEvent(response.RequestId, errorCode, response.MsgId));
    }
}
