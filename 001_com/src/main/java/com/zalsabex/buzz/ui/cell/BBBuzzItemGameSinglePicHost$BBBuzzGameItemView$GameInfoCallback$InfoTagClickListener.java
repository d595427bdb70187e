/*
 * Click handler for the game info tag: asks the game view's api to navigate to the game whose id
 * is in the GameData passed in, with a launch bundle built from the GameImageData held by the
 * parent callback.
 */
package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;
import com.veltenex.manager.game.GameLaunchBundles;

class BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback$InfoTagClickListener implements View.OnClickListener
{
    BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback$InfoTagClickListener(BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback ref, GameData data1)
    {
        parent = ref;
        data = data1;
    }

    final BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$GameInfoCallback parent;
    final GameData data;

    public void onClick(View view)
    {
        this.parent.owner.api.navigateToGame(this.parent.owner.getContext(), this.data.getGameId(), GameLaunchBundles.buildLaunchBundle(this.parent.item));
    }
}
