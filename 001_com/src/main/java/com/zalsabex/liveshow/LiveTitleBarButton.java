/*
 * Title bar badge item that shows the live icon and, when tapped, calls the lobby's openFollowDj.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class LiveTitleBarButton extends BadgeItem {
    final LobbyActivity lobby;

    LiveTitleBarButton(LobbyActivity lobby) {
        this.lobby = lobby;
    }

    @Override
    public int getDrawable() {
        return R.drawable.titlebar_ic_live_a;
    }

    @Override
    public void doAction(View self) {
        lobby.openFollowDj();
    }
}
