package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

/**
 * The game badge of a shared game link opens that game.
 */
class BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$2$1 implements View.OnClickListener
{
    final BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$2 parent;
    final GameData data;

    BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$2$1(BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$2 parent, GameData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onClick(final View view) {
        this.parent.outer.api.goToGameFromUrlSharing(this.parent.outer.getContext(), this.data.getGameId());
    }
}
