/*
 * Continuation that casts the finished task's result to a BannerResponse and hands it, null
 * included, to the lobby's hot view to update the banner.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.plugin.network.BannerResponse;

final class BannerUpdateCallback implements bolts.Continuation {
    final LobbyActivity lobby;

    BannerUpdateCallback(LobbyActivity lobby) {
        this.lobby = lobby;
    }

    @Override
    public Object then(bolts.Task task) {
        BannerResponse resp = (BannerResponse) task.getResult();
        lobby.hotView.updateBanner(resp);
        return null;
    }
}
