package com.zalsabex.club.logic.processor.buzz.sysmessage;

import bee.club.cmd.ClubBuzzSysMsg;

/**
 * MsgCode 3, a new comment: another member's comment is kept as one of the user's buzz notices.
 */
public class BuzzCommentNewProcessor extends BaseBuzzMessageProcessor {
    @Override
    protected void handle(ClubBuzzSysMsg msg) {
        if (!isMine(msg)) {
            saveMyMessage(msg, 3);
        }
    }

    @Override
    protected String getEventName() {
        return "CLUB_BUZZ_NEW_COMMENT";
    }
}
