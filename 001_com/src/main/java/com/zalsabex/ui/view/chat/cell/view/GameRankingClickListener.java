/*
 * Install button handler for a game cell that opens the ranking screen for the captured game id,
 * reaching the navigator and context through the callback's view.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

final class GameRankingClickListener implements View.OnClickListener
{
    final GameItemLoadCallback callback;
    final int gameId;

    GameRankingClickListener(final GameItemLoadCallback callback, final int gameId)
    {
        this.callback = callback;
        this.gameId = gameId;
    }

    @Override
    public final void onClick(View v)
    {
        this.callback.view.gameNavigator.navigateToRanking(callback.view.getContext(), gameId);
    }
}
