package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

/**
 * The rank tag, shown while the game is not installed, opens the game's buddy ranking.
 */
class BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$2$2 implements View.OnClickListener
{
    final BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$2 parent;
    final GameData data;

    BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$2$2(BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$2 parent, GameData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onClick(final View view) {
        this.parent.outer.api.navigateToRanking(this.parent.outer.getContext(), this.data.getGameId());
    }
}
