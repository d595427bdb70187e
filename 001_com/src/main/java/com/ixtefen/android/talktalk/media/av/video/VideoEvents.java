/*
 * Builds the status event that FrameScheduler posts, with the boolean stored under "data" for
 * VideoEventReceiver.
 */
package com.ixtefen.android.talktalk.media.av.video;

import com.ixtefen.android.eventbus.Event2;

public final class VideoEvents {
    public static Event2 createDataStatusEvent(boolean online) {
        Event2 ev =  new Event2("VideoDataStatusEvent");
        ev.put("data", online);
        return ev;
    }
}
