package com.zalsabex.club.logic.processor.sysevent;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.manager.UserAccount;

/**
 * Event code 12: the current user's request to join a club was sent on to its admins. The pending request is remembered, so the club is not joinable again until it is answered.
 */
public class JoinRequestSubmittedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        if (event.UserIds != null && !event.UserIds.isEmpty() && event.UserIds.get(0).intValue() == UserAccount.getInstance().getUserId()) {
            LocalClubStorage.getInstance().saveClubJoinRequest(event.ClubId);
        }
        EventBus.getInstance().post("CLUB_JOIN_REQUEST_DONE", new BaseEvent(event.ClubId));
    }
}
