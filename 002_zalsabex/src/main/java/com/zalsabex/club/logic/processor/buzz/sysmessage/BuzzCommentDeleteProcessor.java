package com.zalsabex.club.logic.processor.buzz.sysmessage;

import bee.club.cmd.ClubBuzzSysMsg;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;

import java.sql.SQLException;

/**
 * MsgCode 5, a comment was deleted: the stored comment goes and its post's row is told by
 * "COMMENTS_UPDATED"; the open post screens reload its comments from the event.
 */
public class BuzzCommentDeleteProcessor extends BaseBuzzMessageProcessor {
    @Override
    protected void handle(ClubBuzzSysMsg msg) {
        try {
            DatabaseManager.getInstance().getClubBuzzCommentDao().getDao().deleteById(new DBClubBuzzCommentInfo(msg.ClubId, msg.BuzzInfo.commentid).getId());
        } catch (SQLException e) {
            return;
        }
        com.zalsabex.buzz.event.EventBus.getInstance().fire("COMMENTS_UPDATED", new Event(new DBClubBuzzPost(msg.Buzzid, msg.ClubId).getId()));
    }

    @Override
    protected String getEventName() {
        return "CLUB_BUZZ_COMMENT_REMOVED";
    }
}
