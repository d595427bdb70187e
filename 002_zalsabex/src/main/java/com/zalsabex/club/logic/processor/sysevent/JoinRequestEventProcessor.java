package com.zalsabex.club.logic.processor.sysevent;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

/**
 * Event code 7: a user asks to join a club the current user manages. The stored event and the notification (from the base) are what the admin acts on; the member screens refresh.
 */
public class JoinRequestEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        EventBus.getInstance().post("CLUB_MEMBER_UPDATE", new BaseEvent(event.ClubId));
    }
}
