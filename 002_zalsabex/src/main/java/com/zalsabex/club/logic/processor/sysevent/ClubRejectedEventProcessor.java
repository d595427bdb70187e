package com.zalsabex.club.logic.processor.sysevent;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

/**
 * Event code 3: a new club failed review. Its stored version under review gets state 5 (create rejected) and the limits are asked for again.
 */
public class ClubRejectedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        DBAuditClubInfo auditClubInfo = DatabaseManager.getInstance().getAuditClubInfoDao().getOrCreate(event.ClubId);
        auditClubInfo.setState(5);
        DatabaseManager.getInstance().getAuditClubInfoDao().save(auditClubInfo);
        new ClubLimitRequest().start();
        EventBus.getInstance().post("CLUB_STATE_CHANGE", new BaseEvent(event.ClubId));
    }
}
