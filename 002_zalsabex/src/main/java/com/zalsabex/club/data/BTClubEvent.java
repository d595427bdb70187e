package com.zalsabex.club.data;

import bee.club.cmd.NotificationMessage;

import com.zalsabex.club.orm.bean.DBSystemEvent;

import java.util.List;

/**
 * A club system event (join request, approval, new owner, level-up …) as shown to the user. It
 * wraps the stored DBSystemEvent; the text is the event's comment.
 */
public class BTClubEvent {

    private final DBSystemEvent mEvent;

    protected BTClubEvent(DBSystemEvent event) {
        mEvent = event;
    }

    public static BTClubEvent newEvent(DBSystemEvent event) {
        return new BTClubEvent(event);
    }

    /**
     * The event's message id, the key of its stored row.
     */
    public long getId() {
        return mEvent.getMsgId();
    }

    public int getClubId() {
        return mEvent.getClubId();
    }

    /**
     * The user the event is about: the first of its user ids, or the operator when it names none
     * (a join request is made by the operator).
     */
    public int getUserId() {
        List<Integer> userIds = mEvent.getUserIds();
        if (userIds != null && !userIds.isEmpty()) {
            return userIds.get(0);
        }
        return mEvent.getOpId();
    }

    /**
     * The full text of the event.
     */
    public String getEventDetail() {
        String comment = mEvent.getComment();
        return comment == null ? "" : comment;
    }

    /**
     * The one-line text of the event, for the club chat.
     */
    public String getBriefMessage() {
        String detail = getEventDetail();
        int end = detail.indexOf('\n');
        return end < 0 ? detail : detail.substring(0, end);
    }

    /**
     * The text of the push notification: the server's subject when it sent one, else the brief
     * message.
     */
    public String getPushString(NotificationMessage noti) {
        if (noti != null && noti.subject != null && noti.subject.length() > 0) {
            return noti.subject;
        }
        return getBriefMessage();
    }
}
