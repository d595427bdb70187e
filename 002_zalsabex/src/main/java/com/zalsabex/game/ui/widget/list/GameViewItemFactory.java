package com.zalsabex.game.ui.widget.list;

import android.content.Context;

import com.veltenex.ui.base.BBBaseAdapterItemView;
import com.veltenex.ui.base.IBBBaseAdapterItemView;

/**
 * Builds the game list's rows: a game row for GAME_ITEM.
 */
public final class GameViewItemFactory implements IBBBaseAdapterItemView {

	public static final int GAME_ITEM = 0;

	private static final GameViewItemFactory INSTANCE = new GameViewItemFactory();

	public static GameViewItemFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public BBBaseAdapterItemView createItemView(Context context, int viewType) {
		return new BTNewGamesListItemView(context);
	}
}
