/*
 * Click handler for the profile row of the "me" tab. Each click starts BTSettingProfileActivity
 * with a new explicit Intent built from that view's context.
 */
package com.zalsabex.ui.view.settings;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;

final class ProfileClickListener implements View.OnClickListener {
	final BTSettingMeView meView;

	ProfileClickListener(BTSettingMeView view) {
		this.meView = view;
	}

	@Override
	public final void onClick(View view) {
		meView.getContext().startActivity(new Intent(meView.getContext(), BTSettingProfileActivity.class));
	}
}
