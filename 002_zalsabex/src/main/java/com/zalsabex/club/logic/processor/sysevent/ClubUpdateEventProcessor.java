package com.zalsabex.club.logic.processor.sysevent;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Event code 9: a club's info changed. Its info is asked for again.
 */
public class ClubUpdateEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        new ClubGetInfoRequest(event.ClubId).start();
        EventBus.getInstance().post("CLUB_INFO_UPDATE", new BaseEvent(event.ClubId));
    }
}
