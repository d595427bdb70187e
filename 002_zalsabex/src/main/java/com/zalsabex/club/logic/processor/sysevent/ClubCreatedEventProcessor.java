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
 * Event code 1: a club was created and waits for review. Its version under review and the limits are asked for.
 */
public class ClubCreatedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        // The version under review is asked for again; GetClubInfoProcessor stores it.
        List<Integer> clubIds = new ArrayList<Integer>();
        clubIds.add(event.ClubId);
        new ClubGetInfoRequest(clubIds, true).start();
        new ClubLimitRequest().start();
        EventBus.getInstance().post("CLUB_STATE_CHANGE", new BaseEvent(event.ClubId));
    }
}
