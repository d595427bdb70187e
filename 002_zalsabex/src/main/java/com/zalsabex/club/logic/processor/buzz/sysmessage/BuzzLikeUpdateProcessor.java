package com.zalsabex.club.logic.processor.buzz.sysmessage;

import bee.club.cmd.ClubBuzzSysMsg;

/**
 * MsgCode 4, a like on a post changed: another member's like is kept as one of the user's buzz
 * notices.
 */
public class BuzzLikeUpdateProcessor extends BaseBuzzMessageProcessor {
    @Override
    protected void handle(ClubBuzzSysMsg msg) {
        if (!isMine(msg)) {
            saveMyMessage(msg, 4);
        }
    }

    @Override
    protected String getEventName() {
        return "CLUB_BUZZ_LIKE_UPDATE";
    }
}
