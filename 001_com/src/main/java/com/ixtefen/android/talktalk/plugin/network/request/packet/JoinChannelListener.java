/*
 * Wakes the JoinChannelTask that owns this listener when a JoinChannelResultEvent arrives.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import android.content.Context;

import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;

final class JoinChannelListener extends EventReceiver {
    final JoinChannelTask task;

    JoinChannelListener(final JoinChannelTask task) {
        this.task = task;
    }

    @Override
    protected final void onEvent(final Context context, final Event2 event) {
        // The result is stored before release, so getResult, resumed by the latch, returns the
        // value carried by this event.
        task.result = JoinChannelResultExtractor.extract(event);
        task.release();
    }

    @Override
    protected final EventFilter getFilter() {
        // This name must equal the action that JoinChannelResultProcessor posts.
        return new EventFilter("JoinChannelResultEvent");
    }
}
