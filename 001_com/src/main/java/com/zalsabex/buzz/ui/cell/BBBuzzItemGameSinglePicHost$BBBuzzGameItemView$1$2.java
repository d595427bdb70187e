package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

/**
 * The rank tag, shown while the game is not installed, opens the game's buddy ranking.
 */
class BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$1$2 implements View.OnClickListener
{
    BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$1$2(BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$1 ref, GameData data1)
    {
        parent = ref;
        data = data1;
    }

    final BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$1 parent;
    final GameData data;

    public void onClick(View view)
    {
        this.parent.owner.api.navigateToRanking(this.parent.owner.getContext(), this.data.getGameId());
    }
}
