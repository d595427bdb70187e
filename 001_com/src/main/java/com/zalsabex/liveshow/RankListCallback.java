/*
 * Passes a loaded rank list to the hot view, or shows the hot view's error state when the loader
 * produced null, as it does when ranking is switched off. An empty list still counts as loaded.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.plugin.network.RankDjs;

import java.util.ArrayList;

final class RankListCallback implements bolts.Continuation<ArrayList<RankDjs>, Object> {
    final LobbyActivity lobby;

    RankListCallback(LobbyActivity lobby) {
        this.lobby = lobby;
    }

    @Override
    public Object then(bolts.Task<ArrayList<RankDjs>> task) {
        if (task.getResult() != null) {
            ArrayList<RankDjs> result = task.getResult();
            lobby.hotView.setRankList(result);
        } else {
            lobby.hotView.showError();
        }
        return null;
    }
}
