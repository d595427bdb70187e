package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

/**
 * A tap on a game row's icon or name: opens the game bound with the row's launch parameters.
 */
final class ThumbnailAdapter implements View.OnClickListener {
    final GameItemLoadCallback callback;
    final int gameId;

    ThumbnailAdapter(GameItemLoadCallback callback, int gameId) {
        this.callback = callback;
        this.gameId = gameId;
    }

    @Override
    public final void onClick(View v) {
        callback.view.gameNavigator.navigateToGame(v.getContext(), gameId, callback.bundle);
    }
}
