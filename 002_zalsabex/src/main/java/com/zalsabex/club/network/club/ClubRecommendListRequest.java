package com.zalsabex.club.network.club;

import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The clubs recommended in look-around: a search for the two first recruiting clubs near a place
 * (sub-command 33 with request number 2). BTFindClubPartitionProcessor keeps the answer in the
 * look-around store of LocalClubStorage, searching again without the recruit filter when fewer
 * than two recruit, and then posts FIND_RECRUIT_CLUB_INFO_LOAD or FIND_CLUB_INFO.
 */
public class ClubRecommendListRequest extends ClubFindPartitionRequest {

    /** How long requestSync waits for the answer. */
    private static final long TIMEOUT_MILLIS = 10000;

    public ClubRecommendListRequest(String keyword, double latitude, double longitude) {
        super(keyword, latitude, longitude, 1, 2, true);
    }

    /**
     * Sends the request and blocks until its answer is stored or the wait times out, then returns
     * the look-around clubs as stored. Must not be called on the main thread, which delivers the
     * answer's event.
     */
    public List<DBFindClubInfo> requestSync() {
        final CountDownLatch answered = new CountDownLatch(1);
        EventHandler handler = new EventHandler() {
            @Override
            public void onEvent(BaseEvent event) {
                answered.countDown();
            }
        };
        EventBus.getInstance().register("FIND_RECRUIT_CLUB_INFO_LOAD", handler);
        EventBus.getInstance().register("FIND_CLUB_INFO", handler);
        try {
            RequestManager.getInstance().startRequest(this);
            answered.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            EventBus.getInstance().unregister("FIND_RECRUIT_CLUB_INFO_LOAD", handler);
            EventBus.getInstance().unregister("FIND_CLUB_INFO", handler);
        }
        return LocalClubStorage.getInstance().getLookAroundClubs();
    }
}
