/*
 * A profile card for a participant, shown in a PopupWindow centred on an anchor view. It shows the
 * avatar, name, fan count, follow controls and up to three top guardians. The view fields are
 * filled in by the TTDjProfileView_ subclass, whose inflation ends by calling populate; populate
 * loads the avatar and builds the popup, and show works only after that. Follow taps mark a layout
 * selected and go to the DjProfileCallback, and updateFollowStatus later clears the selection and
 * sets which layout is visible. When isSelf is true, follow taps are ignored and visibility is
 * left as it is.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.data.AvatarUrlBuilder;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.DateParser;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.Guardian;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class TTDjProfileView extends LinearLayout {

	private View anchorView;
	private PopupWindow popupWindow;

	TextView nameText;
	CircleImageView goldFanView;
	CircleImageView silverFanView;
	CircleImageView bronzeFanView;
	ImageView goldIcon;
	ImageView silverIcon;
	ImageView bronzeIcon;
	TextView fansText;
	TextView followingText;

	ImageView avatarView;

	FrameLayout followLayout;
	FrameLayout followingLayout;

	LinearLayout statsLayout;

	private DjProfileCallback listener;

	private Participant participant;

	private boolean isSelf;

	public TTDjProfileView(Context context, View anchorView, Participant participant, boolean isSelf, DjProfileCallback listener) {
		super(context);

		this.anchorView = anchorView;
		this.participant = participant;
		this.listener = listener;
		this.isSelf = isSelf;
	}

	/**
	 * nameText and avatarView must already be assigned, which onViewChanged in the subclass does
	 * before calling this.
	 */
	public final void populate() {
		nameText.setText(participant.name);
		String url = participant.avatarUrl;
		// With a URL, the placeholder shows while the image loads. An empty or null URL loads the
		// placeholder resource through Picasso as well, so the image view still receives a Picasso
		// request.
		if (!TextUtils.isEmpty(url)) {
			Picasso.with(getContext()).load(url).placeholder(DrawableRes.avatar_normal_icon_s).into(avatarView);
		} else {
			Picasso.with(getContext()).load(DrawableRes.avatar_normal_icon_s).into(avatarView);
		}
		// A background drawable is set, even a transparent one, together with outside-touchable,
		// so that taps outside the popup dismiss it. Being focusable lets the popup receive key
		// events such as back.
		popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		// PopupWindow.setElevation exists only from API 21, so older devices skip it.
		if (Build.VERSION.SDK_INT >= 21) {
			popupWindow.setElevation(10f);
		}
	}

	final void onAvatarClicked() {
		if (listener != null) {
			listener.onAvatarClick();
		}
	}

	final void onFollowingClicked() {
		if (!isSelf && listener != null) {
			// A following tap marks followLayout selected, and a follow tap marks followingLayout
			// selected. resetFollowState clears both flags.
			followLayout.setSelected(true);
			listener.onFollowingClick();
		}
	}

	final void onFollowClicked() {
		if (!isSelf && listener != null) {
			followingLayout.setSelected(true);
			listener.onFollowClick();
		}
	}

	public final void resetFollowState() {
		followLayout.setSelected(false);
		followingLayout.setSelected(false);
	}

	public final void updateFollowStatus(Pair<FollowStatus, Integer> pair) {
		resetFollowState();
		// pair.second is the fan count, shown abbreviated. The fan count is updated even for the
		// user's own profile.
		fansText.setText(DateParser.abbreviateCount(pair.second));

		if (!isSelf) {
			// FS_FOLLOW shows followingLayout and hides followLayout. Every other status does the
			// reverse.
			if (pair.first == FollowStatus.FS_FOLLOW) {
				followLayout.setVisibility(GONE);
				followingLayout.setVisibility(VISIBLE);
			} else {
				followLayout.setVisibility(VISIBLE);
				followingLayout.setVisibility(GONE);
			}
		}
	}

	public final void updateFansCount(int count) {
		fansText.setText(DateParser.abbreviateCount(count));
	}

	public void setGuardians(ChannelWeeklyTopGuardians guardians) {
		// The first three guardians fill the gold, silver and bronze slots in that order. A
		// shorter list leaves the remaining slots untouched; for example, two guardians bind only
		// gold and silver. A null object or null list changes nothing.
		if (guardians != null && guardians.guardians != null) {
			if (guardians.guardians.size() > 0) {
				bindGuardian(goldFanView, goldIcon, guardians.guardians.get(0));
			}

			if (guardians.guardians.size() > 1) {
				bindGuardian(silverFanView, silverIcon, guardians.guardians.get(1));
			}

			if (guardians.guardians.size() > 2) {
				bindGuardian(bronzeFanView, bronzeIcon, guardians.guardians.get(2));
			}
		}
	}

	private void bindGuardian(CircleImageView view, ImageView icon, Guardian guardian) {
		// A guardian that is null or has no icon leaves its slot, and its medal icon, unchanged.
		if (guardian != null && guardian.icon != null) {
			// avatar id: user id in the high 32 bits, icon id in the low bits
			long id = ((long) guardian.uid) << 32 | (guardian.icon & 0xFFFFFFFFL);
			String url = new AvatarUrlBuilder(1, id).buildUrl();
			if (!TextUtils.isEmpty(url)) {
				Picasso.with(getContext()).load(url).placeholder(DrawableRes.avatar_normal_icon_s).into(view);
			} else {
				view.setImageResource(DrawableRes.avatar_normal_icon_s);
			}
			// The medal icon is shown only after a guardian has been bound to its slot.
			icon.setVisibility(VISIBLE);
		}
	}


	public final void show() {
		// Requires populate to have run first, because the popup window is created there.
		popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
	}

	public final void dismiss() {
		// Calling dismiss before populate, or when the popup is already closed, does nothing.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
