/*
 * Continuation that hands a channel list result to the adapter's bindShows, along with the list
 * view. A faulted task is only logged, and a null result does nothing.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.ChannelListResponse;

import bolts.Continuation;
import bolts.Task;

final class PagingResponseHandler implements Continuation {
    final BTLookAroundView view;

    PagingResponseHandler(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final Object then(Task task) {
        if (task.isFaulted()) {
            Logger.exception(task.getError());

        } else if (task.getResult() != null) {
            // The response's total is passed as bindShows' currentIndex argument.
            view.adapter.bindShows(((ChannelListResponse) task.getResult()).channels, ((ChannelListResponse) task.getResult()).total, view.listView);
        }
        return null;
    }
}
