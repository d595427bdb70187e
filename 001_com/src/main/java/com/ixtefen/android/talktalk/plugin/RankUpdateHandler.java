/*
 * Message handler that drives the rank refresh. Message 0 removes pending message 1 from the
 * manager's handler; any other message, while the service is set and the singer id is positive,
 * starts a four-step bolts chain that alternates between background and UI threads. lastRank,
 * which RankChangeCallback reads and updates, lets later runs skip the list fetch when the rank
 * has not changed.
 */
package com.ixtefen.android.talktalk.plugin;

import android.os.Handler;
import android.os.Message;

final class RankUpdateHandler extends Handler {
    final LiveShowChatRoomManager manager;
    int lastRank;

    RankUpdateHandler(LiveShowChatRoomManager manager) {
        super();
        this.lastRank = -1;
        this.manager = manager;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 0) {
            this.manager.handler.removeMessages(1);
        }
        else if(this.manager.service != null) {
            int singerId = this.manager.service.getSingerId();
            if(singerId > 0) {
                bolts.Task.callInBackground(new RankFetchCallable(this, singerId)) // Calls NetworkApi.fetchLeagueRank in call()
                        .continueWith(new RankLeagueCallback(this), bolts.Task.UI_THREAD_EXECUTOR, null) // Calls mobileStream.updateLeagueRank(rank) & viewerAdapter.setHeaderInfo(rank)
                        .continueWith(new RankChangeCallback(this), bolts.Task.BACKGROUND_EXECUTOR, null) // Calls NetworkApi.fetchRankDjs(league, uid)
                        .continueWith(new RankDjsCallback(this), bolts.Task.UI_THREAD_EXECUTOR, null); // Calls viewerAdapter.updateRankings
            }
        }
    }
}
