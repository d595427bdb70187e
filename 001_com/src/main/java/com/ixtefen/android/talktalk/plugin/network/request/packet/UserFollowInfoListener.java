/*
 * Copies the UserFollowInfoReply from a UserFollowInfoEvent into the UserFollowInfoTask that owns
 * this listener, then opens that task's latch.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import android.content.Context;

import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;

final class UserFollowInfoListener extends EventReceiver {
    final UserFollowInfoTask task;

    UserFollowInfoListener(final UserFollowInfoTask task) {
        this.task = task;
    }

    @Override
    protected final void onEvent(final Context context, final Event2 event) {
        // The reply is set before release, so a thread waiting in executeBlocking reads the filled
        // field once it wakes.
        task.reply = UserFollowInfoExtractor.extract(event);
        task.release();
    }

    @Override
    protected final EventFilter getFilter() {
        // Listens for the action that UserFollowInfoProcessor posts.
        EventFilter filter = new EventFilter();
        filter.addAction("UserFollowInfoEvent");
        return filter;
    }
}
