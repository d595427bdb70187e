/*
 * Profile row that lists a bar's members as one row of clickable avatars. setMemberIds stores the
 * ids, makes a second fu.a() call with them when the first returns a non-empty list, and redraws.
 * The row also redraws on each user_info_list event while shown, since the listener is registered
 * in onShowView and removed in onHideView. Avatar controls are kept in a list and reused by
 * position across redraws.
 */
package com.zalsabex.bars.ui.profile.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.f.k;
import com.veltenex.k.a_2;
import com.veltenex.k.ah;
import com.veltenex.p.fu;
import com.veltenex.r.a.b;
import com.veltenex.r.a.e;
import com.veltenex.r.a.j;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;

import java.util.ArrayList;
import java.util.List;

public class BTBarProfileMemberItemView extends BBProfileMultiLineItemView {

	private TextView mLabelView;

	private LinearLayout mContainerView;
	/**
	 * Avatar controls reused by slot index; the list only grows, and surplus controls are simply
	 * not re-added.
	 */
	private List<BBAvatarControl2> avatars = new ArrayList<BBAvatarControl2>();

	private List<Integer> memberIds;
	
	private j onGetUsers = new j() {
		
		@Override
		public void onEvent(com.veltenex.r.a.a_2 event) {
			updateView();
		}
	};
	
	public BTBarProfileMemberItemView(Context context) {
		super(context);
	}
	
	@Override
	public void onShowView() {
		super.onShowView();
		b.a("user_info_list", onGetUsers, e.a);
	}
	
	@Override
	public void onHideView() {
		super.onHideView();
		b.b("user_info_list", onGetUsers, e.a);
	}

	@Override
	protected void onCreate(Context context) {
		LayoutParams param = initLayoutParams();
		View root = inflate(context, R.layout.bt_bar_profile_member_item_view, null);
		addView(root, param);
		
		mLabelView = (TextView) findViewById(R.id.label);
		mContainerView = (LinearLayout) findViewById(R.id.bar_member_container);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		avatars.clear();
		avatars = null;
	}
	
	public void setMemberIds(List<Integer> ids) {
		memberIds = ids;
		// The first call gets a copy of the ids, while memberIds and the second call keep the
		// caller's list.
		ArrayList<Integer> toLoad = new ArrayList<Integer>(ids);
		List<Integer> missing = fu.a().a(toLoad);
		if (!missing.isEmpty()) {
			fu.a().a(new k(), ids);
		}
		updateView();
	}
	
	final void updateView() {
		final int W = ah.g * 3;
		final int M = ah.e;

		// Number of avatars that fit: if the width expression minus ah.n leaves 1000 and W + M is
		// 110, max is 9, then capped at the member count.
		final int max = Math.min((com.veltenex.k.b.a() -  ah.n) / (W + M), memberIds.size());
		mContainerView.removeAllViews();
		int j = 0;
		for (Integer id: memberIds) {
			//make users fill the full row
			if (j >= max) break;
			final BBUserInfo info = fu.a().e(id);
			// Users not yet available are logged and take no slot, so a later redraw can place
			// them.
			if (info == null) {
				a_2.b("User is null, userId=" + id, new Object[] {  });
			} else {
				// Banned users are skipped and use no slot either.
				if (info.isUserBanned()) {
					continue;
				}
				final BBAvatarControl2 avatar;
				if (j < avatars.size()) {
					avatar = avatars.get(j);
				} else {
					avatar = new BBAvatarControl2(getContext());
					avatars.add(avatar);
				}
				avatar.setAvatarId(info.getAvatar());
				// The listener is replaced on each redraw so a reused avatar opens the profile of
				// the user now in its slot.
				avatar.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						ActivityLauncher.userProfile(getContext(), info.getUserId());
					}
				});
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(W, W);
				param.rightMargin = M;
				mContainerView.addView(avatar, param);
				j++;
			}
		}
	}

	public void setLabel(CharSequence text) {
		mLabelView.setText(text);
	}
}
