/*
 * Reloads the live shows on the entry activity whenever any bus event arrives, without looking at
 * the event.
 */
package com.zalsabex.liveshow;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class LiveEntryEventListener extends MainThreadListener {
    final LiveEntryActivity activity;

    LiveEntryEventListener(LiveEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(BusEvent event) {
        activity.loadLiveShows();
    }
}
