/*
 * Event receiver bound to one VideoRenderer. Its filter admits only VideoDataStatusEvent, and each
 * such event copies its boolean "data" entry into renderer.showOffline. With FrameScheduler as the
 * sender, the flag turns true when frames start arriving and false after the long empty wait.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.content.Context;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;

final class VideoEventReceiver extends EventReceiver {

    final VideoRenderer renderer;

    VideoEventReceiver(VideoRenderer renderer){
        this.renderer = renderer;
    }

    @Override
    protected final void onEvent(Context paramContext, Event2 event) {
        switch(event.getName()) {
            case "VideoDataStatusEvent":
                boolean data = (Boolean) event.get("data");
                renderer.showOffline = data;
                break;
            default:
                break;
        }
    }

    @Override
    protected final EventFilter getFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("VideoDataStatusEvent");
        return filter;
    }
}
