package com.zalsabex.club.logic.processor.buzz.sysmessage;

import bee.club.cmd.BuzzInfo;
import bee.club.cmd.ClubBuzzSysMsg;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.manager.UserAccount;

import java.sql.SQLException;

/**
 * Base of the club buzz system messages (command 162, sub-command 34), one subclass per MsgCode:
 * the subclass updates the local data, then the message is posted under the subclass's event name.
 */
public abstract class BaseBuzzMessageProcessor {

    public void process(ClubBuzzSysMsg msg) {
        handle(msg);
        EventBus.getInstance().post(getEventName(), new BaseEvent(msg));
    }

    protected abstract void handle(ClubBuzzSysMsg msg);

    protected abstract String getEventName();

    /**
     * Whether the current user did what the message tells of.
     */
    protected static boolean isMine(ClubBuzzSysMsg msg) {
        return msg.OpId != null && msg.OpId.intValue() == UserAccount.getInstance().getUserId();
    }

    /**
     * Stores the message as one of the user's buzz notices (a comment or like on a post).
     */
    protected static void saveMyMessage(ClubBuzzSysMsg msg, int type) {
        DBClubBuzzMyMessage message = new DBClubBuzzMyMessage();
        message.setClubId(msg.ClubId == null ? 0 : msg.ClubId.intValue());
        message.setBuzzId(msg.Buzzid == null ? 0L : msg.Buzzid.longValue());
        message.setOpId(msg.OpId == null ? 0 : msg.OpId.intValue());
        message.setTimeStamp(msg.Timestamp == null ? 0 : msg.Timestamp.intValue());
        message.setType(type);
        BuzzInfo info = msg.BuzzInfo;
        if (info != null) {
            if (info.content != null) {
                message.setContent(info.content.toByteArray());
            }
            if (info.commentid != null) {
                message.setCommentId(info.commentid.longValue());
            }
            if (info.commenttype != null) {
                message.setCommentType(info.commenttype.intValue());
            }
            if (info.mentioneduid != null) {
                message.setReplyUserId(info.mentioneduid.intValue());
            }
        }
        try {
            DatabaseManager.getInstance().getBuzzMyMessageDao().getDao().create(message);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
