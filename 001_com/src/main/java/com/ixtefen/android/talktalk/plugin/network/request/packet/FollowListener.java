/*
 * Bridges DataFollowSingerEvent events back to the FollowTask that created this listener, so the
 * thread blocked in getNotify can resume.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import android.content.Context;

import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;

final class FollowListener extends EventReceiver {
    final FollowTask task;

    FollowListener(final FollowTask task) {
        this.task = task;
    }

    @Override
    protected final void onEvent(final Context context, final Event2 event) {
        // The FollowNotify is stored on the task before release, so getNotify, once woken by the
        // latch, reads a field that is already filled.
        task.notify = FollowNotifyExtractor.extract(event);
        task.release();
    }

    @Override
    protected final EventFilter getFilter() {
        // Matches the action that FollowNotifyProcessor posts.
        return new EventFilter("DataFollowSingerEvent");
    }
}
