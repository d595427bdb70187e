/*
 * Holds the game item's views, looked up once in the view's constructor and kept as its tag, so
 * bindData and the info callback reuse them.
 */
package com.zalsabex.buzz.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltenex.widget.BImageGridView;

class BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$ViewHolder
{
    /**
     * Argument order differs from field order: v1 is the rank tag and v2 the info tag.
     */
    public BBBuzzItemGameSinglePicHost$BBBuzzGameItemView$ViewHolder(TextView tv, ImageView iv, BImageGridView iGrid, View v1, View v2)
    {
        tvGame = tv;
        ivGameAvatar = iv;
        ivBuzz = iGrid;
        vGameRankTag = v1;
        vGameInfoTag = v2;
    }

    public final TextView tvGame;
    public final ImageView ivGameAvatar;
    public final View vGameRankTag;
    public final View vGameInfoTag;
    public final BImageGridView ivBuzz;
}
