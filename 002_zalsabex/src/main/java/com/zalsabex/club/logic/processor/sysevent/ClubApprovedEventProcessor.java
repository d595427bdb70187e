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
 * Event code 2: a new club passed review. Its info and the limits are asked for again.
 */
public class ClubApprovedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        new ClubGetInfoRequest(event.ClubId).start();
        new ClubLimitRequest().start();
        EventBus.getInstance().post("CLUB_STATE_CHANGE", new BaseEvent(event.ClubId));
    }
}
