package com.zalsabex.club.logic.processor.buzz.sysmessage;

import bee.club.cmd.ClubBuzzSysMsg;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

/**
 * MsgCode 2, a post was deleted: the stored post and the user's notices about it go (the club's
 * screens are told by "POST_DELETE" with the stored post).
 */
public class BuzzPostDeleteProcessor extends BaseBuzzMessageProcessor {
    @Override
    protected void handle(ClubBuzzSysMsg msg) {
        if (msg.ClubId == null || msg.Buzzid == null) {
            return;
        }
        int clubId = msg.ClubId.intValue();
        long buzzId = msg.Buzzid.longValue();
        DBClubBuzzPost post = DatabaseManager.getInstance().getClubBuzzPostDao().get(clubId, buzzId);
        if (post != null) {
            DatabaseManager.getInstance().getClubBuzzPostDao().remove(post);
            EventBus.getInstance().post("POST_DELETE", new BaseEvent(post));
        }
        DatabaseManager.getInstance().getBuzzMyMessageDao().removeForPost(clubId, buzzId);
    }

    @Override
    protected String getEventName() {
        return "CLUB_BUZZ_POST_REMOVED";
    }
}
