package com.zalsabex.game.ui.widget.grid;

import android.content.Context;
import android.view.View;

import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.game.GamesList;
import com.ixtefen.android.uikit.grid.GridAdapter;

import java.util.List;

/**
 * The user's games (installed games of the stored catalogue), read once when it is built, one grid
 * cell each.
 */
public class BTGamesGridAdapter implements GridAdapter {

    private final List<GameInfo> mGames;

    public BTGamesGridAdapter() {
        mGames = new GamesList().getInstalledGames();
    }

    @Override
    public int getCount() {
        return mGames.size();
    }

    public GameInfo getItem(int position) {
        return mGames.get(position);
    }

    @Override
    public View getView(Context context, int row, int column, int index) {
        GameInfo game = getItem(index);
        BTGamesGridItemView itemView = new BTGamesGridItemView(context);
        itemView.setGameTitle(game.getName());
        itemView.setGameIcon(game.getIcon());
        return itemView;
    }
}
