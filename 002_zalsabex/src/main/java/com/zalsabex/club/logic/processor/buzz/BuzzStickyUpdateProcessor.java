package com.zalsabex.club.logic.processor.buzz;

import bee.club.cmd.CommonResponse;

import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to pinning or unpinning a club buzz post. The reply is a CommonResponse; "CLUB_BUZZ_STICKY_UPDATED" is posted with its request id, error code and
 * the post's id (MsgId) as data. Sub-command 32 is this project's choice.
 */
public class BuzzStickyUpdateProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_BUZZ_STICKY_UPDATE";

    public int getCommand() {
        return 32;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        CommonResponse response = ProtoCodec.parser.parseFrom(data, offset, length, CommonResponse.class);
        if (response == null) {
            return;
        }
        int errorCode = response.ErrorCode == null ? -1 : response.ErrorCode.intValue();
        EventBus.getInstance().post("CLUB_BUZZ_STICKY_UPDATED", new RequestEvent(response.RequestId, errorCode, response.MsgId));
    }
}
