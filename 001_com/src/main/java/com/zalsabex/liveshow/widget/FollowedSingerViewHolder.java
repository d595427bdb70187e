/*
 * Holder for a followed-singer list row that looks up the avatar, name, DJ id and divider views
 * once, so binding code sets them directly.
 */
package com.zalsabex.liveshow.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.liveshow.ViewIds;

public class FollowedSingerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Same object as the inherited itemView, which this public field hides.
     */
    public View itemView;
    public ImageView avatarView;
    public TextView nameView;
    public TextView djIdView;
    public View divider;

    public FollowedSingerViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.avatarView = (ImageView) itemView.findViewById(ViewIds.bt_tt_singer_avatar);
        this.nameView = (TextView) itemView.findViewById(ViewIds.bt_tt_singer_name);
        this.djIdView = (TextView) itemView.findViewById(ViewIds.bt_tt_dj_id);
        this.divider = itemView.findViewById(ViewIds.divider);
    }
}
