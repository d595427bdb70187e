package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

/**
 * The rank tag, shown while the game is not installed, opens the game's buddy ranking.
 */
class BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback$RankTagClickListener implements View.OnClickListener
{
    BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback$RankTagClickListener(BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback ref, GameData data1)
    {
        parent = ref;
        data = data1;
    }

    final BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback parent;
    final GameData data;

    public void onClick(View view)
    {
        this.parent.owner.api.navigateToRanking(this.parent.owner.getContext(), this.data.getGameId());
    }
}
