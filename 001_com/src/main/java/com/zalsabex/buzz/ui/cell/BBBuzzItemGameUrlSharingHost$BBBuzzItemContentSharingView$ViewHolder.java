package com.zalsabex.buzz.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views kept as the cell's tag so each bind skips findViewById.
 */
class BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$ViewHolder
{
    public BBBuzzItemGameUrlSharingHost$BBBuzzItemContentSharingView$ViewHolder(TextView tvGame, ImageView ivGameAvatar, View vGameRankTag, View vGameInfoTag, TextView itemTitle, TextView itemDesc, ImageView imgPreview, View smallLayout)
    {
        this.tvGame = tvGame;
        this.ivGameAvatar = ivGameAvatar;
        this.vGameRankTag = vGameRankTag;
        this.vGameInfoTag = vGameInfoTag;
        this.itemTitle = itemTitle;
        this.itemDesc = itemDesc;
        this.imgPreview = imgPreview;
        this.smallLayout = smallLayout;
    }

    public final TextView tvGame;
    public final ImageView ivGameAvatar;
    public final View vGameRankTag;
    public final View vGameInfoTag;
    public final TextView itemTitle;
    public final TextView itemDesc;
    public final ImageView imgPreview;
    public final View smallLayout;
}
