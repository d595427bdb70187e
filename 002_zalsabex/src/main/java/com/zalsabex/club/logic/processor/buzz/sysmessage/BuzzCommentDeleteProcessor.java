package com.zalsabex.club.logic.processor.buzz.sysmessage;

import bee.club.cmd.ClubBuzzSysMsg;

/**
 * MsgCode 5, a comment was deleted; the open post screens reload its comments from the event.
 */
public class BuzzCommentDeleteProcessor extends BaseBuzzMessageProcessor {
    @Override
    protected void handle(ClubBuzzSysMsg msg) {
    }

    @Override
    protected String getEventName() {
        return "CLUB_BUZZ_COMMENT_REMOVED";
    }
}
