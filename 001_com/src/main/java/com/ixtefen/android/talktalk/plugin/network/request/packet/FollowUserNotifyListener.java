/*
 * Hands the FollowUserNotifyResponse carried by an EventOnlineNotifyResponse event to the
 * FollowUserNotifyTask that owns this listener, then wakes that task.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import android.content.Context;

import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyResponse;

final class FollowUserNotifyListener extends EventReceiver {
    final FollowUserNotifyTask task;

    FollowUserNotifyListener(final FollowUserNotifyTask task) {
        this.task = task;
    }

    @Override
    protected final void onEvent(final Context context, final Event2 event) {
        // Reads "data" directly rather than through an extractor class. The field is set before
        // release, so getResult sees the value once the latch opens.
        task.response = (FollowUserNotifyResponse)event.get("data");
        task.release();
    }

    @Override
    protected final EventFilter getFilter() {
        // Builds the filter with addAction, and the action name must equal the one
        // EventOnlineNotifyProcessor posts.
        EventFilter filter = new EventFilter();
        filter.addAction("EventOnlineNotifyResponse");
        return filter;
    }
}
