/*
 * Last UI-thread step of the rank refresh chain. It hands a non-null RankDjs to the viewer adapter
 * and then sends message 1 to the manager's handler after 60000 ms (one minute), even when no data
 * came back.
 */
package com.ixtefen.android.talktalk.plugin;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;

final class RankDjsCallback implements bolts.Continuation<RankDjs, Object> {
    final RankUpdateHandler handler;

    RankDjsCallback(RankUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object then(bolts.Task<RankDjs> task) {
        RankDjs djs = task.getResult();
        if(djs != null) {
            this.handler.manager.viewerAdapter.updateRankings(djs);
            Logger.debug("rank list updated");
        }

        this.handler.manager.handler.sendEmptyMessageDelayed(1, 60000);
        return null;
    }
}
