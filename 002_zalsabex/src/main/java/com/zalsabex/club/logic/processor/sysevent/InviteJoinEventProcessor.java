package com.zalsabex.club.logic.processor.sysevent;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

/**
 * Event code 8: the current user was invited to a club. The stored event and the notification come from the base; the club lists refresh.
 */
public class InviteJoinEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        EventBus.getInstance().post("CLUB_LIST_UPDATE", new BaseEvent(event.ClubId));
    }
}
