package com.zalsabex.club.logic.processor.sysevent;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
/**
 * Event code 5: a change to a club failed review. Its stored version under review gets state 1 (update rejected).
 */
public class ClubUpdateRejectedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        DBAuditClubInfo auditClubInfo = DatabaseManager.getInstance().getAuditClubInfoDao().getOrCreate(event.ClubId);
        auditClubInfo.setState(1);
        DatabaseManager.getInstance().getAuditClubInfoDao().save(auditClubInfo);
        EventBus.getInstance().post("CLUB_STATE_CHANGE", new BaseEvent(event.ClubId));
    }
}
