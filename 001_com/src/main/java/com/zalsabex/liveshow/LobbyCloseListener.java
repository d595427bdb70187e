/*
 * Click listener that closes the lobby by finishing its activity.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class LobbyCloseListener implements View.OnClickListener {
    final LobbyActivity lobbyActivity;

    LobbyCloseListener(LobbyActivity lobbyActivity) {
        this.lobbyActivity = lobbyActivity;
    }

    @Override
    public final void onClick(View v) {
        lobbyActivity.finish();
    }
}
