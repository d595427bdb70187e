package com.veltenex.manager.refresh;

import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

/**
 * Refreshes the club activity list after a club event was stored on the device: its refresher
 * posts ACTIVITY_REFRESH, as SystemEventProcessor does for server events.
 */
public final class ClubRefreshManager {

    private static final ClubRefreshManager instance = new ClubRefreshManager();

    private final Refresher refresher = new Refresher();

    public static ClubRefreshManager getInstance() {
        return instance;
    }

    private ClubRefreshManager() {
    }

    public Refresher getRefresher() {
        return refresher;
    }

    public static final class Refresher {

        Refresher() {
        }

        /**
         * data is handed on as the event's payload.
         */
        public void refresh(Object data) {
            EventBus.getInstance().post("ACTIVITY_REFRESH", new BaseEvent(data));
        }
    }
}
