package com.zalsabex.club.logic.processor.buzz.sysmessage;

import bee.club.cmd.ClubBuzzSysMsg;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;

import java.sql.SQLException;

/**
 * MsgCode 3, a new comment: it is stored under its post, whose row is told by "COMMENTS_UPDATED"
 * with the post's id; another member's comment is also kept as one of the user's buzz notices.
 */
public class BuzzCommentNewProcessor extends BaseBuzzMessageProcessor {
    @Override
    protected void handle(ClubBuzzSysMsg msg) {
        try {
            DatabaseManager.getInstance().getClubBuzzCommentDao().getDao().createOrUpdate(new DBClubBuzzCommentInfo(msg));
            com.zalsabex.buzz.event.EventBus.getInstance().fire("COMMENTS_UPDATED", new Event(new DBClubBuzzPost(msg.Buzzid, msg.ClubId).getId()));
        } catch (SQLException e) {
        }
        if (!isMine(msg)) {
            saveMyMessage(msg, 3);
        }
    }

    @Override
    protected String getEventName() {
        return "CLUB_BUZZ_NEW_COMMENT";
    }
}
