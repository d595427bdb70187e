package com.zalsabex.club.logic.processor.buzz.sysmessage;

import bee.club.cmd.ClubBuzzSysMsg;

import com.zalsabex.club.orm.LocalClubStorage;

/**
 * MsgCode 1, a new post in a club's buzz: another member's post counts as new for the club's badge.
 */
public class BuzzPostNewProcessor extends BaseBuzzMessageProcessor {
    @Override
    protected void handle(ClubBuzzSysMsg msg) {
        if (!isMine(msg) && msg.ClubId != null) {
            LocalClubStorage.getInstance().incrementNewCount(msg.ClubId.intValue());
        }
    }

    @Override
    protected String getEventName() {
        return "CLUB_BUZZ_NEW_POST";
    }
}
