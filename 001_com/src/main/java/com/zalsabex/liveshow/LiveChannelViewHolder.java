/*
 * Looks up the channel card's child views once and fixes the cover image to the width and height
 * the adapter supplies. It keeps those sizes so that image loads can be resized to match.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltenex.log.Dimens;

final class LiveChannelViewHolder extends RecyclerView.ViewHolder {
    View containerView;
    ImageView coverImage;
    TextView roomNameText;
    TextView singerNameText;
    TextView ccuText;
    ImageView avatarImage;

    int coverWidth;
    int coverHeight;

    /**
     * Computed once when the class is initialised, from Dimens.unit at that moment, and shared by
     * every holder.
     */
    static int avatarSize = 3 * Dimens.unit;

    LiveChannelViewHolder(View itemView, int coverWidth, int coverHeight) {
        super(itemView);
        
        containerView = itemView.findViewById(ViewIds.bt_live_channel_item_container);
        coverImage = (ImageView) itemView.findViewById(ViewIds.bt_live_channel_cover);
        avatarImage = (ImageView) itemView.findViewById(ViewIds.bt_live_channel_singer_avatar);
        singerNameText = (TextView) itemView.findViewById(ViewIds.bt_live_channel_singer_name);
        roomNameText = (TextView) itemView.findViewById(ViewIds.bt_live_channel_room_name);
        ccuText = (TextView) itemView.findViewById(ViewIds.bt_live_channel_ccu);

        // The cast requires the cover image to sit inside a FrameLayout; setLayoutParams below
        // applies the new size and requests a layout pass.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
        params.height = coverHeight;
        params.width = coverWidth;

        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;

        coverImage.setLayoutParams(params);
    }
}
