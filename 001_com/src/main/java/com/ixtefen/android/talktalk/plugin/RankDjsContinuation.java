/*
 * A continuation for the rank fetch task: once the task has completed, its result is cast to
 * RankDjs and its ranks go to the manager's mobile stream. It always returns null.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.plugin.network.RankDjs;

final class RankDjsContinuation implements bolts.Continuation {
    final LiveShowChatRoomManager manager;

    RankDjsContinuation(LiveShowChatRoomManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object then(bolts.Task task) {
        final LiveShowChatRoomManager manager = this.manager;

        if (task.isCompleted()) {
            RankDjs rankDjs = (RankDjs) task.getResult();
            manager.mobileStream.updateRankUsers(rankDjs.ranks);
        }

        return null;
    }
}
