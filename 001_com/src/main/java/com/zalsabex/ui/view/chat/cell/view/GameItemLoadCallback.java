/*
 * Callback for an asynchronous game data load that fills a game cell once the result arrives. It
 * drops failed and stale results, then sets the name and icon and makes the game view open a
 * ThumbnailAdapter. An install button appears only when the game's package is not installed, and
 * that button opens the game ranking through GameRankingClickListener.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.os.Bundle;
import android.view.View;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;

final class GameItemLoadCallback implements DataCallback
{
    final BBBaseGameItemUIView view;
    final Bundle bundle;

    GameItemLoadCallback(final BBBaseGameItemUIView view, final Bundle bundle)
    {
        this.view = view;
        this.bundle = bundle;
    }

    @Override
    public final void onFinish(Object result, ResponseCode code)
    {
        final GameData game = (GameData) result;
        // Any code other than SUCCESS leaves the cell untouched.
        if (code != ResponseCode.SUCCESS)
        {
            return;
        }

        final boolean isAppInstalled = PackageHelper.isAppInstalled(game.getPackageName());
        // The view's tag holds the id of the game it currently shows, so a recycled cell rebound
        // to another game drops the late result; with tag 12 and a result for game 7, nothing
        // changes.
        final int gameId = (Integer) this.view.getTag();
        if ( gameId == game.getGameId() )
        {
            this.view.setGameName(game.getName());
            this.view.setGameIcon(game.getIconUri());
            this.view.gameView.setOnClickListener(new ThumbnailAdapter(this, gameId));

            if (isAppInstalled)
            {
                this.view.installButton.setVisibility(View.GONE);
            }
            else
            {
                this.view.installButton.setVisibility(View.VISIBLE);
                this.view.installButton.setOnClickListener(new GameRankingClickListener(this, gameId));
            }
        }

    }
}
