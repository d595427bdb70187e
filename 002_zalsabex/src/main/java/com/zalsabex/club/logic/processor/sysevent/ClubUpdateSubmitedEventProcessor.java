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
 * Event code 11: a change to a club was submitted for review. The version under review is asked for.
 */
public class ClubUpdateSubmitedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent event) {
        super.process(event);
        // The version under review is asked for again; GetClubInfoProcessor stores it.
        List<Integer> clubIds = new ArrayList<Integer>();
        clubIds.add(event.ClubId);
        new ClubGetInfoRequest(clubIds, true).start();
        EventBus.getInstance().post("CLUB_INFO_UPDATE", new BaseEvent(event.ClubId));
    }
}
