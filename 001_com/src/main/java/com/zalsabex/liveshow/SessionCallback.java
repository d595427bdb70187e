/*
 * Ignores the previous task and fetches the banner response with a blocking call, which becomes
 * this continuation's result.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

final class SessionCallback implements bolts.Continuation {
    final LobbyActivity lobby;

    SessionCallback(LobbyActivity lobby) {
        this.lobby = lobby;
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        return NetworkApi.getBannerResponse();
    }
}
