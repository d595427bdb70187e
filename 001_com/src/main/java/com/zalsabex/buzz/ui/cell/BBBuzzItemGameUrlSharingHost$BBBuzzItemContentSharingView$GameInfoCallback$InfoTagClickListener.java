package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

/**
 * The game badge of a shared game link opens that game.
 */
class BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback$InfoTagClickListener implements View.OnClickListener
{
    final BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback parent;
    final GameData data;

    BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback$InfoTagClickListener(BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback parent, GameData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onClick(final View view) {
        this.parent.outer.api.goToGameFromUrlSharing(this.parent.outer.getContext(), this.data.getGameId());
    }
}
