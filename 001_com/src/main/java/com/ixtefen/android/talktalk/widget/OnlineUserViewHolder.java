/*
 * Holds the avatar, VIP diamond and clickable container views of one online-user row. They are
 * looked up once when the holder is created, so OnlineUserAdapter can rebind them without
 * searching the layout again.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.plugin.IdRes;

import de.hdodenhof.circleimageview.CircleImageView;

final class OnlineUserViewHolder extends RecyclerView.ViewHolder {
	CircleImageView avatar;
	ImageView       diamond;
	View            container;

	public OnlineUserViewHolder(View itemView) {
		super(itemView);
		this.avatar = (CircleImageView) itemView.findViewById(IdRes.tt_online_avatar);
		this.container = itemView.findViewById(IdRes.tt_online_container);
		this.diamond = (ImageView) itemView.findViewById(IdRes.tt_online_diamond);
	}
}
