/*
 * Builds a list row showing a game's title in one dark, vertically centred text view, and fills it
 * and the row's icon from a GameInfo.
 */
package com.zalsabex.game.ui.widget.list;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.ixtefen.android.widget.BTextView;
import com.zalsabex.game.data.game.GameInfo;

public class BTNewGamesListItemView extends BTGamesListBaseItemView
{
    public BTNewGamesListItemView(Context context)
    {
        super(context);
    }

    /**
     * Null until getContentView runs, because that is the only place it is created.
     */
    private BTextView mGameTitleView;

    @Override
    protected View getContentView(Context context) {
        mGameTitleView = new BTextView(context);
        mGameTitleView.setTextColor(Color.parseColor("#333333"));
        mGameTitleView.setGravity(Gravity.CENTER_VERTICAL);
        mGameTitleView.setTextSize(18);

        return mGameTitleView;
    }

    public void setGameTitle(String gameTitle)
    {
        // Relies on getContentView having run first, since the view is created there.
        mGameTitleView.setText(gameTitle);
    }

    /** Shows the game's title and icon. */
    public void update(GameInfo game)
    {
        setGameTitle(game.getName());
        // setIconUrl is inherited from the base item view.
        setIconUrl(game.getIcon());
    }
}
