/*
 * Records locally that the system made a club invisible. It saves a system event with code -2, the
 * current user as operator, an empty user list and a fixed resource string as the comment. It then
 * refreshes the badge and the club list. The ClubInfo overload only passes on clubid.
 */
package com.zalsabex.club.logic.processor.sysevent;

import bee.club.cmd.ClubInfo;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.util.ClubNotification;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.refresh.ClubRefreshManager;
import com.veltenex.sequence.MessageIdGenerator;

import java.util.ArrayList;

public class ClubOptChangedEventProcessor {

    public static void process(ClubInfo clubInfo) {
        process(clubInfo.Club.clubid);
    }

    public static void process(int clubId) {
        int uid = UserAccount.getInstance().getUserId();

        // Each call takes a new id from MessageIdGenerator, so repeated calls for one club store
        // separate events.
        DBSystemEvent systemEvent = new DBSystemEvent(MessageIdGenerator.getInstance().nextId());
        systemEvent.setClubId(clubId);
        systemEvent.setOpId(uid);
        systemEvent.setUserIds(new ArrayList<Integer>());
        systemEvent.setTimeStamp(TimeUtil.getTimestamp());
        systemEvent.setComment(ResourceHelper.getString(R.string.bt_club_invisible_by_system));
        systemEvent.setEnabled(true);
        systemEvent.setEventCode(-2);
        DatabaseManager.getInstance().getClubSysEventDao().save(systemEvent);

        ClubNotification.showBadge(false);
        ClubRefreshManager.getInstance().getRefresher().refresh(null);
    }
}
