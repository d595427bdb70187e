package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

/**
 * The rank tag, shown while the game is not installed, opens the game's buddy ranking.
 */
class BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback$RankTagClickListener implements View.OnClickListener
{
    final BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback parent;
    final GameData data;

    BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback$RankTagClickListener(BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$GameInfoCallback parent, GameData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onClick(final View view) {
        this.parent.outer.api.navigateToRanking(this.parent.outer.getContext(), this.data.getGameId());
    }
}
