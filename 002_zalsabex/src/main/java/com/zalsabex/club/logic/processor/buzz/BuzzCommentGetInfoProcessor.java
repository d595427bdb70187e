package com.zalsabex.club.logic.processor.buzz;

import PBData.bee_club_db.BuzzComment;

import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to asking for one club buzz comment. Each reply carries one BuzzComment; "CLUB_BUZZ_COMMENT_INFO" is posted with it as data. Sub-command 44 is this
 * project's choice: the first commit carries neither the number nor a list message for comments.
 */
public class BuzzCommentGetInfoProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_BUZZ_COMMENT_INFO";

    public int getCommand() {
        return 44;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        BuzzComment comment = ProtoCodec.parser.parseFrom(data, offset, length, BuzzComment.class);
        if (comment == null) {
            return;
        }
        EventBus.getInstance().post("CLUB_BUZZ_COMMENT_INFO", new BaseEvent(comment));
    }
}
