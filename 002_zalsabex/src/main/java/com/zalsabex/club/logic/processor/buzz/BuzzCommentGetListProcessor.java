package com.zalsabex.club.logic.processor.buzz;

import PBData.bee_club_db.BuzzComment;

import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the replies to asking for the comments of a club buzz post. Each reply carries one BuzzComment; "CLUB_BUZZ_COMMENT_LIST" is posted with it as data. Sub-command 45 is this
 * project's choice: the first commit carries neither the number nor a list message for comments.
 */
public class BuzzCommentGetListProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_BUZZ_COMMENT_LIST";

    public int getCommand() {
        return 45;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        BuzzComment comment = ProtoCodec.parser.parseFrom(data, offset, length, BuzzComment.class);
        if (comment == null) {
            return;
        }
        EventBus.getInstance().post("CLUB_BUZZ_COMMENT_LIST", new BaseEvent(comment));
    }
}
