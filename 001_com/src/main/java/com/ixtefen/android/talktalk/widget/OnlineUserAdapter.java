/*
 * RecyclerView adapter for the avatar strip of TTOnlineBar. UpdateOnlineBarCallable replaces
 * participants on the UI thread. Each bound row shows the avatar through Picasso, adds a diamond
 * and a yellow border for VIPs, and gets a click listener that reports the participant to the bar.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;

final class OnlineUserAdapter extends RecyclerView.Adapter {
	final TTOnlineBar       bar;
	LinkedList<Participant> participants = new LinkedList<>();
	/**
	 * The colors are resolved once in the constructor. avatarSize is the width passed in and is
	 * used for both sides of the square Picasso resize.
	 */
	private final int       vipColor, normalColor, avatarSize;

	public OnlineUserAdapter(TTOnlineBar bar, int width) {
		this.bar = bar;
		this.avatarSize = width;
		this.vipColor = ContextCompat.getColor(bar.getContext(), ColorRes.theme_yellow);
		this.normalColor = ContextCompat.getColor(bar.getContext(), ColorRes.white_30);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.widget_online_user, parent, false);
		return new OnlineUserViewHolder(view);
	}

	@Override
	public final int getItemCount() {
		return participants.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		OnlineUserViewHolder userHolder = (OnlineUserViewHolder) holder;
		Participant participant = participants.get(position);
		// INVISIBLE rather than GONE keeps the row layout the same for VIPs and others.
		userHolder.diamond.setVisibility(participant.isVip ? View.VISIBLE : View.INVISIBLE);
		if (participant.isGuestAccount || TextUtils.isEmpty(participant.avatarUrl)) {
			// Cancelling first stops a still-pending load from a recycled row from writing an old
			// avatar over the default icon.
			Picasso.with(bar.getContext()).cancelRequest(userHolder.avatar);
			userHolder.avatar.setImageResource(DrawableRes.avatar_normal_icon_s);
		}
		else {
			Picasso.with(bar.getContext())
					.load(participant.avatarUrl)
					.placeholder(DrawableRes.avatar_normal_icon_s)
					.error(DrawableRes.avatar_normal_icon_s)
					.resize(avatarSize, avatarSize)
					.centerCrop()
					.into(userHolder.avatar);
		}
		userHolder.avatar.setBorderColor(participant.isVip ? vipColor : normalColor);
		// A new listener is made on each bind so it holds this row's current participant.
		userHolder.container.setOnClickListener(new OnlineUserClickListener(this, participant));
	}
}
