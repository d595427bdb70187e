/*
 * Click handler that opens BBRecentMultiSelectActivity through the view's startActivity, with no
 * extras passed.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

import com.zalsabex.ui.view.recent.selection.BBRecentMultiSelectActivity;

final class OpenMultiSelectClickListener implements View.OnClickListener {

	final BTSettingPrivacyView view;

	OpenMultiSelectClickListener(BTSettingPrivacyView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.startActivity(BBRecentMultiSelectActivity.class);
	}
}
