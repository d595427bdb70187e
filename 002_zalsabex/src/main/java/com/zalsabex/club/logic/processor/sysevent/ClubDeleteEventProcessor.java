/*
 * Handles a club deletion system event. After the base processing, it sets the stored club record
 * to state 4 and, when the current user owns the club, sets the audit record to state 4 too. It
 * then starts a club limit request and posts CLUB_STATE_CHANGE with the club id.
 */
package com.zalsabex.club.logic.processor.sysevent;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.veltenex.manager.UserAccount;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

public class ClubDeleteEventProcessor extends SystemEventProcessor {

    @Override
    public void process(ClubSysEvent event) {
        super.process(event);

        DBClubInfo clubInfo = DatabaseManager.getInstance().getClubInfoDao().getOrCreate(event.ClubId);
        clubInfo.setState(4);
        DatabaseManager.getInstance().getClubInfoDao().save(clubInfo);

        // Only the owner's audit record changes; for any other user the audit table is left alone.
        if (clubInfo.getOwnerId() == UserAccount.getInstance().getUserId()) {
            DBAuditClubInfo auditClubInfo = DatabaseManager.getInstance().getAuditClubInfoDao().getOrCreate(event.ClubId);
            auditClubInfo.setState(4);
            DatabaseManager.getInstance().getAuditClubInfoDao().save(auditClubInfo);
        }

        new ClubLimitRequest().start();
        EventBus.getInstance().post("CLUB_STATE_CHANGE", new BaseEvent(event.ClubId));
    }

    @Override
    protected void showNotification(ClubSysEvent event, DBSystemEvent systemEvent) {
        // The user who performed the delete gets no notification; everyone else falls through to
        // the base notification.
        if (event.OpId.intValue() != UserAccount.getInstance().getUserId()) {
            super.showNotification(event, systemEvent);
        }
    }
}
